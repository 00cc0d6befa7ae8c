/*
 * Writes a small two-sheet .xls file to a temporary folder. It then streams the file through HSSF
 * event processing, with an XLS2CSV listener writing into a byte buffer, and checks the CSV text.
 * The expected output shows quoting, empty fields for skipped columns, number formatting, and both
 * sheets written one after another.
 */
package cn.belmeria.commons.basic.poi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.poi.hssf.eventusermodel.HSSFEventFactory;
import org.apache.poi.hssf.eventusermodel.HSSFRequest;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

public class XLS2CSVTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void workbookToCsv() throws Exception {
        File file = folder.newFile("book.xls");
        try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet first = workbook.createSheet();
            Row row = first.createRow(0);
            // Column 1 is left unset, so this row comes out as the quoted a,b, then an empty
            // field, then 2 (with no ".0") and 3.5.
            row.createCell(0).setCellValue("a,b");
            row.createCell(2).setCellValue(2);
            row.createCell(3).setCellValue(3.5);
            // Embedded quotes are doubled and the whole field is quoted.
            first.createRow(1).createCell(0).setCellValue("say \"hi\"");
            // This sheet's only row starts at column 1, so its line begins with a comma, and no
            // separator line is written between sheets.
            workbook.createSheet().createRow(0).createCell(1).setCellValue("x");
            workbook.write(out);
        }
        ByteArrayOutputStream csv = new ByteArrayOutputStream();
        HSSFRequest request = new HSSFRequest();
        // The listener is registered for every record type. The UTF-8 PrintStream matches the
        // decoding in the assertion.
        request.addListenerForAllRecords(new XLS2CSV(new PrintStream(csv, true, "UTF-8")));
        try (POIFSFileSystem fs = new POIFSFileSystem(file)) {
            new HSSFEventFactory().processWorkbookEvents(request, fs);
        }
        String nl = System.lineSeparator();
        // Each line ends with the platform line separator, so the expected text is built with
        // System.lineSeparator().
        assertEquals("\"a,b\",,2,3.5" + nl + "\"say \"\"hi\"\"\"" + nl + ",x" + nl, csv.toString("UTF-8"));
    }
}
