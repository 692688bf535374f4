/*
 * Builds a success log line only when invoked, holding the config item's key and the failure list
 * as printed by its toString.
 */
package app.parse.pipeline;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SuccessFailListLog implements Function0 {
    public final ParseProcessConfig $item;
    public final List $failList;

    public SuccessFailListLog(ParseProcessConfig parseProcessConfig, List list) {
        this.$item = parseProcessConfig;
        this.$failList = list;
    }

    @Override
    public final Object invoke() {
        return "onSuccess: processItem: " + this.$item.key + ", failProcessList: " + this.$failList;
    }
}
