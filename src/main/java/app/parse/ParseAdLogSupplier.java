/*
 * Kinds 0 and 1 each return a fixed log string. Any other kind returns the entitlement flow of the
 * BillingDataSource held by VipManagerKt's entitlement manager.
 */
package app.parse;

import app.billing.BillingDataSource;

import purchase.VipManagerKt;

import kotlin.jvm.functions.Function0;

public final class ParseAdLogSupplier implements Function0 {
    public final int kind;

    public ParseAdLogSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: adComplete: ";
            case 1:
                return "[SDK] incrementInt key=generate_success_count amount=1";
            default:
                return ((BillingDataSource) VipManagerKt.getEntitlementManager().getValue()).getEntitlementFlow();
        }
    }
}
