/*
 * Encrypts and decrypts strings under a password. Each call of encrypt or decrypt builds a new
 * cipher through cipher(), which derives the key from the password alone. The same password
 * therefore opens what it sealed, and no state is kept between calls. Text is UTF-8 inside the
 * cipher and Base64 outside it.
 */
package cn.belmeria.commons.basic.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Password-based encryption: an AES key derived from the password with PBKDF2 (fixed salt and
 * iteration count), the cipher text as Base64.
 */
public class PasswordUtil {

    private static final byte[] SALT = "belmeria".getBytes(StandardCharsets.UTF_8);

    private static final int ITERATIONS = 1000;

    private static final int KEY_LENGTH = 128;

    public static String encrypt(String plaintext, String password) {
        try {
            // The plaintext is turned into UTF-8 bytes before encryption. A null plaintext or a
            // null password ends in NullPointerException.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password).doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeBase64String(encrypted);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures, such as an unavailable algorithm, are rethrown unchecked as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null when the password does not open the text.
     */
    public static String decrypt(String ciphertext, String password) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decodeBase64(ciphertext));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            return null;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        // A PBEKeySpec length of 128 bits yields 16 key bytes, which selects AES-128.
        byte[] key = factory.generateSecret(new PBEKeySpec(password.toCharArray(), SALT, ITERATIONS, KEY_LENGTH)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // CBC needs a 16-byte IV. Encrypt and decrypt build the same one here, so only the
        // password has to match.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }
}
