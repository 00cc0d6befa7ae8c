/*
 * Writes a two-sheet .xlsx file before each test and reads it back with
 * XLSX2OBJ.processCollection. That method fills the row list given to the constructor and returns
 * it. The tests cover reading the first sheet only, collecting every sheet into a map keyed by
 * sheet index, and the three number arguments of the constructor.
 */
package cn.belmeria.commons.basic.poi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class XLSX2OBJTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String path;

    @Before
    public void writeWorkbook() throws Exception {
        File file = folder.newFile("book.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet first = workbook.createSheet();
            Row row = first.createRow(0);
            row.createCell(0).setCellValue("name");
            row.createCell(2).setCellValue(3.5);
            first.createRow(1).createCell(0).setCellValue("bob");
            first.createRow(2).createCell(0).setCellValue("amy");
            workbook.createSheet().createRow(0).createCell(1).setCellValue("x");
            workbook.write(out);
        }
        path = file.getPath();
    }

    @Test
    public void firstSheetRowsAreReturned() throws Exception {
        LinkedList<List<String>> rows = new LinkedList<>();
        // assertSame shows the returned list is the same one passed in, filled in place.
        assertSame(rows, new XLSX2OBJ(rows).processCollection(path, false));
        // A gap inside a row becomes an empty string, and numbers arrive as text such as "3.5".
        // Rows are not padded to the widest row, so bob's row has one cell.
        assertEquals(Arrays.asList(Arrays.asList("name", "", "3.5"), Arrays.asList("bob"), Arrays.asList("amy")), rows);
    }

    @Test
    public void allSheetsGoIntoSheetMap() throws Exception {
        Map<Integer, LinkedList<List<String>>> sheetMap = new HashMap<>();
        // With true as the second argument, each sheet's rows go into the map under that sheet's
        // index.
        new XLSX2OBJ(new LinkedList<>(), sheetMap).processCollection(path, true);
        assertEquals(3, sheetMap.get(0).size());
        // Sheet 1 has a single row, whose gap in column 0 becomes an empty string.
        assertEquals(Arrays.asList(Arrays.asList("", "x")), sheetMap.get(1));
    }

    @Test
    public void skipReadAndMinColumns() throws Exception {
        // Traced from both cases, the numbers act as minimum columns, rows to skip and rows to
        // read. With 4, 1, 1 the header row is skipped, only bob is read, and bob is padded with
        // blanks to 4 columns.
        LinkedList<List<String>> rows = new XLSX2OBJ(new LinkedList<>(), 4, 1, 1).processCollection(path, false);
        assertEquals(Arrays.asList(Arrays.asList("bob", "", "", "")), rows);
        // With 2, 0, 1 only the header row is read, and all 3 of its cells are kept because 3
        // already exceeds the minimum of 2.
        rows = new XLSX2OBJ(new LinkedList<>(), 2, 0, 1).processCollection(path, false);
        assertEquals(Arrays.asList(Arrays.asList("name", "", "3.5")), rows);
    }
}
