/*
 * Builds the InsParserManager failure log line from the source URL, the from label and the error
 * message, in that order. Null fields print as null.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class SourceFailureLogger implements Function0 {
    public final String errorMsg;
    public final String from;
    public final String sourceUrl;

    public SourceFailureLogger(String sourceUrl, String from, String errorMsg) {
        this.sourceUrl = sourceUrl;
        this.from = from;
        this.errorMsg = errorMsg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder().append("InsParserManager:: doOnFailed: sourceUrl=").append(this.sourceUrl).append(", from=").append(this.from).append(", errorMsg=");
        sb.append(this.errorMsg);
        return sb.toString();
    }
}
