/*
 * Formats a stories parse failure as the exchange tag followed by the throwable's message.
 */
package app.webview;

import kotlin.jvm.functions.Function0;

public final class StoriesParseErrorMessage implements Function0 {
    public final Throwable $err;
    public final CapturedExchange $source;

    public StoriesParseErrorMessage(CapturedExchange capturedExchange, Throwable error) {
        this.$source = capturedExchange;
        this.$err = error;
    }

    @Override
    public final Object invoke() {
        // A throwable created without a message makes the text end in null.
        return "[" + this.$source.tag + "] stories parse exception: " + this.$err.getMessage();
    }
}
