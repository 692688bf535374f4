package app.parse;

import w40.a_2;

public final class ParseEventLogger implements a_2 {
    public final String event;
    public final boolean isNewDay;

    public ParseEventLogger(boolean isNewDay, String str) {
        this.isNewDay = isNewDay;
        this.event = str;
    }

    @Override // w40.a_2
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("ParseEventReportTT:: recordParseEvent: reportType: ");
        // reportType comes from ParseConstants.primaryLazy when the message is built, not when
        // this logger is created.
        sb.append((ParseConstants.CacheScope) ParseConstants.primaryLazy.getValue());
        sb.append(", isNewDay: ");
        sb.append(this.isNewDay);
        sb.append(", event: ");
        sb.append(this.event);
        return sb.toString();
    }
}
