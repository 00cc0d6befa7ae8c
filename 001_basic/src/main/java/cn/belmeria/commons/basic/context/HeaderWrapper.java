package cn.belmeria.commons.basic.context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class HeaderWrapper {

    /**
     * Header name to its values. Names are compared as written, like the HeaderConstant literals.
     */
    private Map<String, List<String>> others = new HashMap<>(16);
}
