package cn.belmeria.commons.basic.poi;

import org.apache.poi.hssf.eventusermodel.HSSFListener;
import org.apache.poi.hssf.record.Record;

public class XLS2CSV implements HSSFListener
{

    @Override
    public void processRecord(Record record){
    }
}
