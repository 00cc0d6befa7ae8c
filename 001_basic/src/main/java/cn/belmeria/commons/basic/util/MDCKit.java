/*
 * Tags the current thread's SLF4J MDC with request_id; a null id is stored as the text "null".
 */
package cn.belmeria.commons.basic.util;

import org.slf4j.MDC;
import org.springframework.stereotype.Component;

@Component
public class MDCKit {

    public static void wrapperMDC(String requestId) {
        MDC.put("request_id", String.valueOf(requestId));
    }
}
