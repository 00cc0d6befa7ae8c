/*
 * Covers three helpers. Base64ImgKit encodes a file or a stream to Base64 and writes decoded bytes
 * back to a file, with or without a data URI header. DateTimeKit converts to and from java.time
 * values and exposes calendar fields. MDCKit stores a request id in the SLF4J MDC under
 * request_id.
 */
package cn.belmeria.commons.basic.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.MDC;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UtilKitsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void base64ImageRoundTrip() throws Exception {
        // The bytes include 0 and negative values, so the round trip would fail if any step
        // treated the data as text.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, -1, 127};
        File image = folder.newFile("in.png");
        Files.write(image.toPath(), bytes);
        String encoded = Base64ImgKit.INSTANS.getImageStr(image.getPath());
        // A file and a stream with the same bytes must give identical Base64.
        assertEquals(encoded, Base64ImgKit.INSTANS.getImageStr(new ByteArrayInputStream(bytes)));
        // a stream whose available() counts only its first part
        assertEquals(encoded, Base64ImgKit.INSTANS.getImageStr(new SequenceInputStream(
                new ByteArrayInputStream(bytes, 0, 3), new ByteArrayInputStream(bytes, 3, 4))));

        File plain = new File(folder.getRoot(), "plain.png");
        File headed = new File(folder.getRoot(), "headed.png");
        Base64ImgKit.INSTANS.generateImage(encoded, plain.getPath());
        // The data URI prefix is removed before decoding, so both files must hold the original
        // bytes.
        Base64ImgKit.INSTANS.generateImage("data:image/png;base64," + encoded, headed.getPath());
        assertArrayEquals(bytes, Files.readAllBytes(plain.toPath()));
        assertArrayEquals(bytes, Files.readAllBytes(headed.toPath()));
        // A blank Base64 string makes generateImage return false.
        assertFalse(Base64ImgKit.INSTANS.generateImage(" ", plain.getPath()));
    }

    @Test
    public void dateTimeKitFromAndToJavaTime() {
        // A leap day with a fractional second checks that the date and the sub-second part survive
        // the round trip.
        LocalDateTime ldt = LocalDateTime.of(2024, 2, 29, 13, 45, 30, 123_000_000);
        DateTimeKit kit = new DateTimeKit(ldt);
        assertEquals(ldt, kit.convertToLocalDateTime());
        assertEquals(2024, kit.getYear());
        // getMonth is 1-based, so February is 2.
        assertEquals(2, kit.getMonth());
        assertEquals(29, kit.getDay());
        assertEquals(13, kit.getHour());
        LocalDate ld = LocalDate.of(2024, 3, 1);
        // A LocalDate converts to midnight at the start of that day.
        assertEquals(ld.atStartOfDay(), new DateTimeKit(ld).convertToLocalDateTime());
    }

    @Test
    public void mdcHoldsRequestId() {
        MDCKit.wrapperMDC("42");
        assertEquals("42", MDC.get("request_id"));
        // The MDC belongs to the current thread, so the key is removed to keep later tests on this
        // thread unaffected.
        MDC.remove("request_id");
    }
}
