/*
 * Builds a log line from stored text only when invoked. Kind 0 reports a user-cancelled JS-engine
 * parse for a link URL. Any other kind reports a generated purchase user id.
 */
package app.parse2;


import kotlin.jvm.functions.Function0;

public final class CancelLogSupplier implements Function0 {
    public final int kind;
    public final String text;

    public CancelLogSupplier(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // String concatenation prints a null text as "null" rather than throwing.
                return "AllInOneParser:: parseByJsEngine user cancel: linkUrl=" + this.text;
            default:
                return "Gen purchase user id: byPurchaseHistory=" + this.text;
        }
    }
}
