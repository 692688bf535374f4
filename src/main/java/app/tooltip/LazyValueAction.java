/*
 * Defers building a value until invoke, choosing the computation from kind and casting the single
 * captured source to the type that kind needs. A mismatched source throws ClassCastException at
 * the cast.
 */
package app.tooltip;

import app.log.collect.LogCollectTree;
import app.core2.BillingLoggerFactory;
import billing.purchase.PurchaseOperator;

import java.util.ArrayList;

import strings.StringFormatter;

import kotlin.jvm.functions.Function0;

// Values computed on demand, selected by kind.
public final class LazyValueAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object source;

    public LazyValueAction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // source must match the kind: 1 a LogCollectTree, 2 a PurchaseOperator, any other an
        // ArrayList.
        switch (this.kind) {
            case 1:
                LogCollectTree logCollectTree = (LogCollectTree) this.source;
                // Passes the two labels and the two paths alternately, each label just before its
                // value.
                return StringFormatter.format(" log cache dir: ", logCollectTree.getCachePath(), " log path: ", logCollectTree.getLogPath());
            case 2:
                BillingLoggerFactory wrapper = ((PurchaseOperator) this.source).getSettings();
                // With no settings, the result is null instead of a logger.
                return wrapper != null ? wrapper.create("BillingClient:purchase") : null;
            default:
                // Kind 0 and any kind above 2 land here; a list of 3 gives "Find 3 lost
                // entitlement, need restore."
                return "Find " + ((ArrayList) this.source).size() + " lost entitlement, need restore.";
        }
    }
}
