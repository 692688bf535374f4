/*
 * Sends one fixed value to the stored Function1 and returns Unit: kind 0 sends
 * BrowserAction.OpenBrowser, any other kind sends a purchase-retain string.
 */
package app.download2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseRetainLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    public PurchaseRetainLambda(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                function1.invoke(BrowserAction.OpenBrowser.INSTANCE);
                return Unit.INSTANCE;
            default:
                Function1 callback = this.callback;
                // The concatenation always yields "purchase_retain_festival", whatever the
                // non-zero kind.
                callback.invoke("purchase_retain_".concat("festival"));
                return Unit.INSTANCE;
        }
    }
}
