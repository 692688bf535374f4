/*
 * Formats a parse-event log line from the new-day flag and the event name. The cache scope is read
 * from ParseConstants when invoke() runs, not when the logger was built.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class ParseEventLogger implements Function0 {
    public final String event;
    public final boolean isNewDay;

    public ParseEventLogger(boolean isNewDay, String str) {
        this.isNewDay = isNewDay;
        this.event = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("ParseEventReportTT:: recordParseEvent: reportType: ");
        sb.append(ParseConstants.INSTANCE.getCacheScope());
        sb.append(", isNewDay: ");
        sb.append(this.isNewDay);
        sb.append(", event: ");
        sb.append(this.event);
        return sb.toString();
    }
}
