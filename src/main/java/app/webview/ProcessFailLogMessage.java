/*
 * Formats one of two failure messages chosen by kind; both objects are stored untyped and cast
 * only inside invoke(), so the kind must match what the caller stored.
 */
package app.webview;

import app.parse.pipeline.ParseProcessConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProcessFailLogMessage implements Function0 {
    public final int kind;
    public final Object $processItem;
    public final Object $failProcessList;

    public ProcessFailLogMessage(int i, Object obj, Object obj2) {
        this.kind = i;
        this.$processItem = obj;
        this.$failProcessList = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.$failProcessList;
        Object obj2 = this.$processItem;
        // Kind 0 expects a CapturedExchange and a Throwable despite the field names; any other
        // kind expects a ParseProcessConfig and a List, and a mismatch throws ClassCastException.
        switch (i) {
            case 0:
                CapturedExchange capturedExchange = (CapturedExchange) obj2;
                Throwable error = (Throwable) obj;
                // A throwable without a message makes the text end in null.
                return "[" + capturedExchange.tag + "] reelsvideo parse exception: " + error.getMessage();
            default:
                ParseProcessConfig parseProcessConfig = (ParseProcessConfig) obj2;
                List list = (List) obj;
                return "onFail: processItem: " + parseProcessConfig.key + ", failProcessList: " + list;
        }
    }
}
