package cn.belmeria.commons.basic;

import com.alibaba.fastjson.parser.ParserConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds "cn.belmeria" to fastjson's process-wide accept list, so every parser using the global config
 * allows autoType classes under that prefix.
 */
public class FastJsonParserConfig {

    private static final Logger log = LoggerFactory.getLogger(FastJsonParserConfig.class);

    public static void openAutoParserConfig() {
        String packageName = "cn.belmeria";
        log.info("The set fastjson global parser config: {}", packageName);

        ParserConfig parserConfig = ParserConfig.getGlobalInstance();
        parserConfig.addAccept(packageName);
    }
}
