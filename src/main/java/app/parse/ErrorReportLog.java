/*
 * Builds a one-line report message from a key, a URL and content captured at construction, and
 * only when invoke() is called.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class ErrorReportLog implements Function0 {
    public final String key;
    public final String url;
    public final String content;

    public ErrorReportLog(String str, String str2, String str3) {
        this.key = str;
        this.url = str2;
        this.content = str3;
    }

    @Override
    public final Object invoke() {
        // Null fields print as "null"; for example, key "k" and a null url give "reportErrorInfo:
        // key: k, url: null, content: ...".
        return new StringBuilder().append("reportErrorInfo: key: ").append(key).append(", url: ").append(url).append(", content: ").append(content)
                .toString();
    }
}
