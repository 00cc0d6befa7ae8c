/*
 * Runs the library end to end from main. It binds a request context for a sample caller on the
 * main thread, then runs a Hystrix command through ThreadHelper that reads that context back. Next
 * it encodes and checks a password and converts a paging DTO. Last it prints each .xlsx argument
 * row by row with XLSX2OBJ, and any other file as CSV through the HSSF event reader. The context
 * must exist before the command runs, and it is removed only at the end.
 */
package cn.belmeria.commons.example;

import cn.belmeria.commons.basic.constant.AppRoleConstant;
import cn.belmeria.commons.basic.constant.HeaderConstant;
import cn.belmeria.commons.basic.context.HeaderWrapper;
import cn.belmeria.commons.basic.context.MyRequestContextHolder;
import cn.belmeria.commons.basic.context.RequestContext;
import cn.belmeria.commons.basic.context.TokenInfo;
import cn.belmeria.commons.basic.hystrix.AbstractHystrixCommand;
import cn.belmeria.commons.basic.hystrix.ThreadHelper;
import cn.belmeria.commons.basic.poi.XLS2CSV;
import cn.belmeria.commons.basic.poi.XLSX2OBJ;
import cn.belmeria.commons.basic.util.PasswordResolver;
import cn.belmeria.commons.data.page.PageableDto;
import cn.belmeria.commons.data.page.PageableKit;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.poi.hssf.eventusermodel.HSSFEventFactory;
import org.apache.poi.hssf.eventusermodel.HSSFRequest;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Uses the library as a service would and prints each result. The arguments are .xlsx or .xls
 * files to read.
 */
public class Example {

    /**
     * Answers the user id and role code that it reads on the Hystrix thread.
     */
    static class WhoAmICommand extends AbstractHystrixCommand {

        WhoAmICommand() {
            super("example");
        }

        @Override
        protected Object call() {
            // This reads the context holder on the Hystrix thread, so the printed user and role
            // show whether ThreadHelper carried the caller's context across.
            return "user " + MyRequestContextHolder.getUserId() + ", role " + MyRequestContextHolder.getRoleCode()
                    + ", on " + Thread.currentThread().getName();
        }
    }

    public static void main(String[] args) throws Exception {
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setAccountId("account-1");
        tokenInfo.setUserId("user-1");
        HeaderWrapper headers = new HeaderWrapper();
        // The role code travels as a header value, and getRoleCode reads it back from this list.
        headers.getOthers().put(HeaderConstant.ROLE_CODE, Collections.singletonList(AppRoleConstant.XX_XXLS.getCode()));
        // Request id 0L makes the holder supply the id printed below; application id 0 would be
        // refused.
        RequestContext context = MyRequestContextHolder.createContext(1, 0L, "session-1", tokenInfo, headers);
        System.out.println("request id: " + context.getRequestId());
        // execute blocks until the command returns its string.
        System.out.println("hystrix command: " + ThreadHelper.execute(new WhoAmICommand()));

        // checkPassword needs the same key used to encode. The right password prints true and the
        // guess prints false.
        String stored = PasswordResolver.encode("s3cret", "key-1");
        System.out.println("stored password: " + stored);
        System.out.println("right password: " + PasswordResolver.checkPassword("s3cret", stored, "key-1"));
        System.out.println("wrong password: " + PasswordResolver.checkPassword("guess", stored, "key-1"));

        PageableDto pageableDto = new PageableDto();
        pageableDto.setPage(2);
        pageableDto.setSize(10);
        pageableDto.setSort("DESC");
        pageableDto.setSortProperties(new String[]{"name"});
        // Page 2 in the DTO prints as page number 1, sorted by name descending.
        System.out.println("pageable: " + PageableKit.parsePageableDto(pageableDto));

        for (String file : args) {
            System.out.println(file + ":");
            // Only the .xlsx suffix selects XLSX2OBJ. Any other name is opened as an OLE2 .xls
            // workbook.
            if (file.endsWith(".xlsx")) {
                // false reads only the first sheet of the workbook.
                for (List<String> row : new XLSX2OBJ(new LinkedList<>()).processCollection(file, false)) {
                    System.out.println(row);
                }
            } else {
                HSSFRequest request = new HSSFRequest();
                // CSV lines go straight to standard output as the records stream in.
                request.addListenerForAllRecords(new XLS2CSV(System.out));
                try (POIFSFileSystem fs = new POIFSFileSystem(new File(file))) {
                    new HSSFEventFactory().processWorkbookEvents(request, fs);
                }
            }
        }
        // Unbinds the caller's context from the main thread once all output is done.
        MyRequestContextHolder.remove();
    }
}
