/*
 * Returns the same fixed failure message each time it is invoked.
 */
package app.purchase.account;

import kotlin.jvm.functions.Function0;

public final class HistoryPurchaseSyncFailureLog implements Function0 {
    @Override
    public final Object invoke() {
        return "syncHistoryPurchaseUserIds failed";
    }
}
