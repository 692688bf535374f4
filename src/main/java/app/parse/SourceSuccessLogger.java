package app.parse;

import app.result.ParseResult;

import w40.a_2;

public final class SourceSuccessLogger implements a_2 {
    public final String from;
    public final ParseResult postHolder;
    public final String sourceUrl;

    public SourceSuccessLogger(String sourceUrl, String from, ParseResult parseResult) {
        this.sourceUrl = sourceUrl;
        this.from = from;
        this.postHolder = parseResult;
    }

    @Override // w40.a_2
    public final Object invoke() {
        // postHolder must be non-null. Its postData is read when the message is built, not when
        // this logger is constructed.
        Object obj = this.postHolder.postData;
        StringBuilder sb = com.google.firebase.storage.n_2.b("InsParserManager:: doOnSuccess: sourceUrl=", this.sourceUrl, ", from=", this.from, ", postData=");
        sb.append(obj);
        return sb.toString();
    }
}
