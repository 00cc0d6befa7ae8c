/*
 * Reads .xlsx sheets with POI's streaming SAX parser into lists of cell strings, one list per row.
 * processCollection opens the package read-only and feeds the first sheet, or every sheet, to
 * processSheet. processSheet registers a row listener on a fresh SheetSaxHandler and parses the
 * sheet XML through XSSFSheetXMLHandler, which calls startRow, cell and endRow in turn. endRow
 * hands the finished row to the listener, which applies skipRows and readRows and copies it into
 * resultCollection and, when given, into sheetMap under the current sheetIndex. That outer
 * sheetIndex is state shared by every handler.
 */
package cn.belmeria.commons.basic.poi;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.util.CellAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.util.SAXHelper;
import org.apache.poi.xssf.eventusermodel.ReadOnlySharedStringsTable;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.eventusermodel.XSSFSheetXMLHandler;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFComment;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XLSX2OBJ {

    /**
     * Receives each completed row; the handler reuses its row list, so an implementation must copy
     * it to keep it.
     */
    @FunctionalInterface
    interface SheetRowListener {
        /**
         * sheet行新增监听
         *
         * @param sheetIndex sheet索引
         * @param row        行数据
         * @param currentRow 行号
         */
        void addRow(Integer sheetIndex, List<String> row, int currentRow);
    }

    private class SheetSaxHandler implements XSSFSheetXMLHandler.SheetContentsHandler {
        /**
         * Zero-based row and column of the last seen cell; a column of -1 means no cell yet in
         * this row.
         */
        private int currentRow = -1;
        private int currentCol = -1;

        // 最小列长度
        private int minColumns;

        public void setMinColumns(int minColumns) {
            this.minColumns = minColumns;
        }

        public SheetSaxHandler(int minColumns) {
            this.minColumns = minColumns;
        }

        public SheetSaxHandler() {
        }

        private List<SheetRowListener> listeners = new ArrayList<>();

        /**
         * Buffer for the row being built, cleared in startRow and reused for every row.
         */
        private List<String> rowValues = new ArrayList<>();

        /**
         * 设置行新增监听
         */
        public void listenerRowAdded(SheetRowListener listener) {
            listeners.add(listener);
        }

        /**
         * 回调行新增
         *
         * @param row
         */
        private void postRowAdded(List<String> row, int currentRow) throws SQLException {
            // sheetIndex here is the enclosing XLSX2OBJ's field, read at the moment each row ends.
            listeners.stream().forEach(listener -> listener.addRow(sheetIndex, row, currentRow));
        }

        @Override
        public void startRow(int rowNum) {
            this.currentRow = rowNum;
            this.currentCol = -1;
            rowValues.clear();
        }

        @Override
        public void endRow(int rowNum) {
            // 是否指定了最小长度
            // 若填充空单元格则大于0才有意义
            // 填充空列
            for (int i = currentCol + 1; i < this.minColumns; i++) {
                rowValues.add("");
            }
            try {
                postRowAdded(rowValues, rowNum);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void cell(String cellReference, String formattedValue, XSSFComment comment) {
            // gracefully handle missing CellRef here in a similar way as
            // XSSFCell does
            if (cellReference == null) {
                cellReference = new CellAddress(currentRow, currentCol).formatAsString();
            }
            int thisCol = (new CellReference(cellReference)).getCol();
            // Columns skipped since the previous cell become empty strings: with currentCol 0 and
            // a cell at D (column 3), missedCols is 2, so B and C are filled; the first cell of a
            // row counts from -1.
            int missedCols = thisCol - currentCol - 1;

            // 向后跨列
            for (int i = 0; i < missedCols; i++) {
                rowValues.add("");
            }
            currentCol = thisCol;
            try {
                // 判断是否是数字
                Double.parseDouble(formattedValue);
                rowValues.add(formattedValue);
            } catch (NumberFormatException e) {
                rowValues.add(formattedValue);
            }
        }

        @Override
        public void headerFooter(String text, boolean isHeader, String tagName) {
            // skip
        }
    }

    /**
     * Shared by all sheets; rows from every sheet are appended here in parse order.
     */
    LinkedList<List<String>> resultCollection;

    /**
     * Key for sheetMap; starts at 0, is advanced only after each sheet in the read-all path, and
     * is not reset between calls.
     */
    private Integer sheetIndex = 0;

    private Map<Integer, LinkedList<List<String>>> sheetMap;

    private final Integer minColumns;

    /**
     * Upper bound on resultCollection's size, counted across all sheets together; -1 means no
     * limit.
     */
    private final Integer readRows;

    /**
     * Number of leading rows, by zero-based row number, dropped from each sheet.
     */
    private final Integer skipRows;

    public XLSX2OBJ(LinkedList<List<String>> resultCollection, Integer minColumns, Integer skipRows, Integer readRows) {

        this.resultCollection = resultCollection;

        this.minColumns = minColumns;

        this.skipRows = skipRows;

        this.readRows = readRows;
    }

    /**
     * Defaults: no column padding and no skipped rows.
     */
    public XLSX2OBJ(LinkedList<List<String>> resultCollection, Integer readRows) {

        this.resultCollection = resultCollection;

        this.minColumns = -1;

        this.skipRows = 0;

        this.readRows = readRows;
    }

    public XLSX2OBJ(LinkedList<List<String>> resultCollection) {

        this.resultCollection = resultCollection;

        this.minColumns = -1;

        this.skipRows = 0;

        this.readRows = -1;

    }

    /**
     * Also fills sheetMap with each sheet's rows, keyed by sheet position.
     */
    public XLSX2OBJ(LinkedList<List<String>> resultCollection, Map<Integer, LinkedList<List<String>>> sheetMap) {

        this.resultCollection = resultCollection;

        this.sheetMap = sheetMap;

        this.minColumns = -1;

        this.skipRows = 0;

        this.readRows = -1;

    }

    /**
     * Parses and shows the content of one sheet
     * using the specified styles and shared-strings tables.
     *
     * @param styles        style table
     * @param strings       strings table
     * @param sheetInputStream stream in
     * @throws IOException   The file can not read
     * @throws SAXException  Business Exception
     */
    public void processSheet(StylesTable styles, ReadOnlySharedStringsTable strings, SheetSaxHandler sheetHandler, InputStream sheetInputStream)
            throws IOException, SAXException {
        DataFormatter formatter = new DataFormatter();
        InputSource sheetSource = new InputSource(sheetInputStream);

        XMLReader sheetParser;
        try {

            // 设置列数
            sheetHandler.setMinColumns(minColumns);
            // 行读取完成监听器
            sheetHandler.listenerRowAdded((rowSheetIndex, row, currentRow) -> {

                // Row numbers are zero-based, so skipRows 1 drops only row 0, such as a header
                // line.
                if (currentRow > skipRows - 1) {
                    if (readRows == -1 || this.resultCollection.size() < readRows) {
                        if (resultCollection != null) {
                            // Copies are stored because rowValues is cleared and reused for the
                            // next row.
                            resultCollection.add(new ArrayList<String>(row));

                        }
                        if (sheetMap != null) {
                            if (sheetMap.get(rowSheetIndex) == null) {
                                sheetMap.put(rowSheetIndex, new LinkedList<>());
                            }
                            sheetMap.get(rowSheetIndex).add(new ArrayList<String>(row));
                        }
                    }

                }

            });

            sheetParser = SAXHelper.newXMLReader();

            // No comments table is passed; the false flag makes formula cells report their cached
            // results instead of formula text, and DataFormatter renders each value as its cell
            // style displays it.
            ContentHandler handler = new XSSFSheetXMLHandler(styles, null, strings, sheetHandler, formatter, false);
            sheetParser.setContentHandler(handler);
            sheetParser.parse(sheetSource);

        } catch (ParserConfigurationException e) {
            throw new RuntimeException("SAX parser appears to be broken - " + e.getMessage());
        }
    }

    /**
     * 表格处理收集器
     *
     * @param filePath   xlsx格式的文件
     * @param readAllSheet 是否读取所有Sheet
     * @return
     * @throws IOException
     * @throws SAXException
     * @throws OpenXML4JException
     */
    public LinkedList<List<String>> processCollection(String filePath, Boolean readAllSheet) throws IOException, SAXException, OpenXML4JException {
        try (OPCPackage xlsxPackage = OPCPackage.open(filePath, PackageAccess.READ)) {
            ReadOnlySharedStringsTable strings = new ReadOnlySharedStringsTable(xlsxPackage);
            XSSFReader xssfReader = new XSSFReader(xlsxPackage);
            StylesTable styles = xssfReader.getStylesTable();
            Iterator<InputStream> iter = xssfReader.getSheetsData();
            if (iter.hasNext()) {
                if (readAllSheet) {
                    // Each sheet gets its own handler so listeners do not pile up, and sheetIndex
                    // is advanced only after that sheet is parsed.
                    iter.forEachRemaining(sheetStream -> {
                        try {
                            processSheet(styles, strings, new SheetSaxHandler(), sheetStream);
                            sheetIndex++;
                            sheetStream.close();
                        } catch (Exception sheetException) {
                            throw new RuntimeException(sheetException.getMessage(), sheetException);
                        }

                    });
                } else {
                    // Only the first sheet is read, and sheetIndex stays where it is.
                    InputStream stream = iter.next();
                    processSheet(styles, strings, new SheetSaxHandler(), stream);
                    stream.close();
                }
            }
        } catch (Exception e) {
            // Any failure, including an IOException from opening the file, surfaces as an
            // unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        // A workbook with no sheets leaves the collection as it was passed in.
        return resultCollection;
    }

}
