package app.tooltip;

import app.log.collect.LogCollectTree;
import billing.purchase.PurchaseOperator;

import java.util.ArrayList;

import strings.StringFormatter;

import kotlin.jvm.functions.Function0;

// Values computed on demand, selected by kind.
public final class LazyValueAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object source;

    /**
     * The constructor takes source before kind.
     */
    public LazyValueAction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // source must match the kind: 0 a SliderState, 1 a LogCollectTree, 2 a PurchaseOperator,
        // any other an ArrayList.
        switch (this.kind) {
            case 0:
                return ((SliderState) this.source).createValue();
            case 1:
                LogCollectTree logCollectTree = (LogCollectTree) this.source;
                return StringFormatter.format(" log cache dir: ", logCollectTree.logPath, " log path: ", logCollectTree.cachePath);
            case 2:
                androidx.media3.common.util.l0_2 wrapper = ((PurchaseOperator) this.source).settings;
                // Without settings this returns null instead of throwing.
                return wrapper != null ? wrapper.b("BillingClient:purchase") : null;
            default:
                return androidx.compose.runtime.e2_2.a(((ArrayList) this.source).size(), "Find ", " lost entitlement, need restore.");
        }
    }
}
