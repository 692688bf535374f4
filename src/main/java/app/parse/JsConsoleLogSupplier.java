/*
 * Prefixes the stored text with a fixed label chosen by kind: a parse-start label for 0, and a
 * JavaScript console label for any other value.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class JsConsoleLogSupplier implements Function0 {
    public final int kind;
    public final String text;

    public JsConsoleLogSupplier(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String value;
        String prefix;
        switch (this.kind) {
            case 0:
                value = this.text;
                prefix = "parseStartByWebNotify:";
                break;
            default:
                value = this.text;
                prefix = "BrowserTT:: printJsConsoleLog: content: ";
                break;
        }
        // String concatenation renders a null text as null.
        return prefix + value;
    }
}
