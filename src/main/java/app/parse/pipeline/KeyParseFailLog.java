/*
 * Builds a log line only when invoke is called, holding the config item's key and the failure list
 * as printed by its toString.
 */
package app.parse.pipeline;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class KeyParseFailLog implements Function0 {
    public final ParseProcessConfig $item;
    public final List $failList;

    public KeyParseFailLog(ParseProcessConfig parseProcessConfig, List list) {
        this.$item = parseProcessConfig;
        this.$failList = list;
    }

    @Override
    public final Object invoke() {
        return "startParse: key: " + this.$item.key + ", fail addAll: " + this.$failList;
    }
}
