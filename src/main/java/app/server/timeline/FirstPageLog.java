/*
 * Lazy log message for the first page parse. The stored count is formatted with its prefix through
 * EnumFormatter only when invoke runs.
 */
package app.server.timeline;

import app.format.EnumFormatter;

import kotlin.jvm.functions.Function0;

public final class FirstPageLog implements Function0 {
    public final int count;

    public FirstPageLog(int i) {
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EnumFormatter.format(this.count, "ServerTimelineTaskTT:: parseFirstPage: count: ");
    }
}
