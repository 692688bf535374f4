/*
 * Supplier whose kind picks the result. Kind 0 fetches entitlements with their products from the
 * BillingDataSource singleton on each call, and any other kind returns a fixed log string.
 */
package purchase;

import app.billing.BillingDataSource;

import kotlin.jvm.functions.Function0;

public final class StoryLoginMessage implements Function0 {
    public final int kind;

    public StoryLoginMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BillingDataSource.getInstance().getEntitlementWithProducts();
            default:
                return "StoryLoginHelperTT:: toStep3: isStop: false";
        }
    }
}
