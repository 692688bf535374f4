/*
 * Builds the InsParserManager success log line from the source URL, the from label and the parse
 * result's data.
 */
package app.parse;

import http.ParseResult;

import kotlin.jvm.functions.Function0;

public final class SourceSuccessLogger implements Function0 {
    public final String from;
    public final ParseResult postHolder;
    public final String sourceUrl;

    public SourceSuccessLogger(String sourceUrl, String from, ParseResult parseResult) {
        this.sourceUrl = sourceUrl;
        this.from = from;
        this.postHolder = parseResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getData() is read when invoke() runs, so the line shows the result's data at logging
        // time rather than at construction.
        Object obj = this.postHolder.getData();
        StringBuilder sb = new StringBuilder().append("InsParserManager:: doOnSuccess: sourceUrl=").append(this.sourceUrl).append(", from=").append(this.from).append(", postData=");
        sb.append(obj);
        return sb.toString();
    }
}
