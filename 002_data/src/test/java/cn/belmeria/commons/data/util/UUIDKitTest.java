/*
 * Checks that UUIDKit.uuid returns a 36-character, version 4 random UUID, and a different one on
 * the next call.
 */
package cn.belmeria.commons.data.util;

import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class UUIDKitTest {

    @Test
    public void randomVersionFourUuid() {
        String uuid = UUIDKit.uuid();
        assertEquals(36, uuid.length());
        assertEquals(4, UUID.fromString(uuid).version());
        assertNotEquals(uuid, UUIDKit.uuid());
    }
}
