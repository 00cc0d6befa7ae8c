/*
 * Checks that fastjson refuses an "@type" payload naming a class until
 * FastJsonParserConfig.openAutoParserConfig is called. After that call the same text parses into
 * that class.
 */
package cn.belmeria.commons.basic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class FastJsonParserConfigTest {

    public static class Sample {
        public String name;
    }

    @Test
    public void autoTypeAcceptedOnlyAfterOpening() {
        // The text names the nested Sample class, so a successful parse can be checked by casting.
        String text = "{\"@type\":\"" + Sample.class.getName() + "\",\"name\":\"a\"}";
        try {
            JSON.parse(text);
            fail();
        } catch (JSONException expected) {
            // autoType is refused by default
        }
        FastJsonParserConfig.openAutoParserConfig();
        assertEquals("a", ((Sample) JSON.parse(text)).name);
    }
}
