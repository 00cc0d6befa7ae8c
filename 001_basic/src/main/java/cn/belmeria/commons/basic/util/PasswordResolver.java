/*
 * Static wrappers over PasswordUtil: encode returns its encrypt result, and checkPassword passes
 * the stored and input passwords to decrypt and returns true only when the output equals
 * passwordKey.
 */
package cn.belmeria.commons.basic.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PasswordResolver {

    private final static Logger log = LoggerFactory.getLogger(PasswordResolver.class);

    public static String encode(String inputPassword, String passwordKey) {
        return PasswordUtil.encrypt(passwordKey, inputPassword);
    }

    public static Boolean checkPassword(String inputPassword, String dbPassword, String passwordKey) {
        String decrypted = PasswordUtil.decrypt(dbPassword, inputPassword);
        if (passwordKey.equals(decrypted)) {
            return true;
        } else {
            return false;
        }
    }

}
