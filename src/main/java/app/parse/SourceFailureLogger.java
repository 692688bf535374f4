package app.parse;

import w40.a_2;

public final class SourceFailureLogger implements a_2 {
    public final String errorMsg;
    public final String from;
    public final String sourceUrl;

    /**
     * All three are Strings in the order sourceUrl, from, errorMsg. A swap compiles but mislabels
     * the log.
     */
    public SourceFailureLogger(String sourceUrl, String from, String errorMsg) {
        this.sourceUrl = sourceUrl;
        this.from = from;
        this.errorMsg = errorMsg;
    }

    @Override // w40.a_2
    public final Object invoke() {
        StringBuilder sb = com.google.firebase.storage.n_2.b("InsParserManager:: doOnFailed: sourceUrl=", this.sourceUrl, ", from=", this.from, ", errorMsg=");
        // A null errorMsg is appended as the text null.
        sb.append(this.errorMsg);
        return sb.toString();
    }
}
