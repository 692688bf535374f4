/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.base.util;

import java.util.HashMap;
import java.util.Map;

public class SegmentUtils {
    private static final Map<String, Object> CUSTOM = new HashMap<>();

    private SegmentUtils() {}

    public static void initCustomMap(Map<?, ?> map) {
        CUSTOM.clear();
        if (map != null) for (Map.Entry<?, ?> e : map.entrySet()) CUSTOM.put(String.valueOf(e.getKey()), e.getValue());
    }
}
