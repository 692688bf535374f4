/*
 * Formats a scheduling log line from a source URL and a TaskSource when invoked.
 */
package app.parse;

import app.download4.TaskSource;
import kotlin.jvm.functions.Function0;

public final class ParseScheduleLog implements Function0 {
    public final String sourceUrl;
    public final TaskSource source;

    public ParseScheduleLog(String str, TaskSource taskSource) {
        this.sourceUrl = str;
        this.source = taskSource;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("InsParserManager:: scheduleInsParse: sourceUrl=");
        sb.append(sourceUrl);
        sb.append(", from=");
        // The source is appended through its toString, so a null source shows "null".
        sb.append(source);
        return sb.toString();
    }
}
