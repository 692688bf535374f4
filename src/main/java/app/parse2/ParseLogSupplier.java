/*
 * Produces a log line from one stored value when invoked. Kind 0 marks the start of a JS-engine
 * parse of a link URL, and any other kind gives a purchase user id from an activated purchase.
 */
package app.parse2;

import kotlin.jvm.functions.Function0;

/**
 * Each kind casts target to String and builds a log line.
 */
public final class ParseLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ParseLogSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A target that is not a String throws ClassCastException. A null target prints as
                // "null".
                return "AllInOneParser:: parseByJsEngine start: linkUrl=" + (String) this.target;
            default:
                return "Gen purchase user id: byActivatePurchase=" + (String) this.target;
        }
    }
}
