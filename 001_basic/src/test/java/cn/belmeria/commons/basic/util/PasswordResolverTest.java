/*
 * Checks that a password encoded under a key, including non-ASCII text, is accepted by
 * checkPassword under the same key, while a different password is rejected.
 */
package cn.belmeria.commons.basic.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordResolverTest {

    @Test
    public void storedPasswordChecksRightAndWrong() {
        String stored = PasswordResolver.encode("s3cret-密码", "key-42");
        assertTrue(PasswordResolver.checkPassword("s3cret-密码", stored, "key-42"));
        assertFalse(PasswordResolver.checkPassword("wrong", stored, "key-42"));
    }
}
