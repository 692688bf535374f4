/*
 * Lazy warning message. The message and detail are joined after the BrowserTT prefix only when
 * invoke runs.
 */
package app.download2;

import strings.StringFormatter;

import kotlin.jvm.functions.Function0;

public final class WarnLogger implements Function0 {
    public final String message;
    public final String detail;

    public WarnLogger(String str, String str2) {
        this.message = str;
        this.detail = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringFormatter.format("BrowserTT:: warn: ", this.message, ", ", this.detail);
    }
}
