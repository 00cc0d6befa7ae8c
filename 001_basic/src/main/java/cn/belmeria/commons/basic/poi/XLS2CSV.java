/*
 * Converts a stream of HSSF records from an .xls workbook into CSV text on the given PrintStream.
 * The shared string table record is kept so that later text cells can be resolved by index. Each
 * text or number cell is appended to the current line, and a change of row number or a sheet's EOF
 * record ends that line, so rows without such cells produce no line. Column gaps are filled with
 * commas counted from the last written column, so a row's cells must arrive in column order.
 */
package cn.belmeria.commons.basic.poi;

import java.io.PrintStream;

import org.apache.poi.hssf.eventusermodel.HSSFListener;
import org.apache.poi.hssf.record.EOFRecord;
import org.apache.poi.hssf.record.LabelSSTRecord;
import org.apache.poi.hssf.record.NumberRecord;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.SSTRecord;
import org.apache.poi.ss.util.NumberToTextConverter;

/**
 * Writes each row that has text or number cells as one CSV line, the rows of every worksheet in
 * workbook order. Other record kinds are passed over.
 */
public class XLS2CSV implements HSSFListener
{

    private final PrintStream output;

    // 共享字符串表，文本单元格按索引引用
    private SSTRecord sstRecord;

    /**
     * Row of the line being written; -1 means no line is open, so endRow then prints no newline.
     */
    private int lastRow = -1;

    private int lastCol = -1;

    public XLS2CSV(PrintStream output) {
        this.output = output;
    }

    @Override
    public void processRecord(Record record){
        int row;
        int col;
        String value;
        switch (record.getSid()) {
            case SSTRecord.sid:
                sstRecord = (SSTRecord) record;
                return;
            case LabelSSTRecord.sid:
                LabelSSTRecord label = (LabelSSTRecord) record;
                row = label.getRow();
                col = label.getColumn();
                value = sstRecord.getString(label.getSSTIndex()).getString();
                break;
            case NumberRecord.sid:
                NumberRecord number = (NumberRecord) record;
                row = number.getRow();
                col = number.getColumn();
                value = NumberToTextConverter.toText(number.getValue());
                break;
            case EOFRecord.sid:
                // 工作表结束，结束最后一行
                endRow();
                return;
            default:
                return;
        }
        if (row != lastRow) {
            endRow();
            lastRow = row;
        }
        // 分隔符及缺失的单元格
        for (int i = Math.max(lastCol, 0); i < col; i++) {
            output.print(',');
        }
        lastCol = col;
        output.print(escape(value));
    }

    private void endRow() {
        if (lastRow != -1) {
            output.println();
        }
        lastRow = -1;
        lastCol = -1;
    }

    /**
     * Quotes values that hold a comma, quote or line break and doubles inner quotes, so a"b
     * becomes "a""b".
     */
    private static String escape(String value) {
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return '"' + value.replace("\"", "\"\"") + '"';
        }
        return value;
    }
}
