/*
 * Builds a log line only when invoked, holding the config item's key and whether it can be
 * handled, printed as true or false.
 */
package app.parse.pipeline;

import kotlin.jvm.functions.Function0;

public final class ProcessItemParseLog implements Function0 {
    public final ParseProcessConfig $item;
    public final boolean $canHandle;

    public ProcessItemParseLog(ParseProcessConfig parseProcessConfig, boolean canHandle) {
        this.$item = parseProcessConfig;
        this.$canHandle = canHandle;
    }

    @Override
    public final Object invoke() {
        return "startParse: processItem: " + this.$item.key + ", canHandle: " + this.$canHandle;
    }
}
