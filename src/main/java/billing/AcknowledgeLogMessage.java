/*
 * Builds an acknowledge log line from a billing result described by BillingResultFormat, the
 * purchase's acknowledged flag, and the purchase's own toString in parentheses.
 */
package billing;

import billinglog.BillingResultFormat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function0;

public final class AcknowledgeLogMessage implements Function0 {
    public final BillingResult $billingResult;
    public final Purchase $purchase;

    public AcknowledgeLogMessage(BillingResult billingResult, Purchase purchase) {
        this.$billingResult = billingResult;
        this.$purchase = purchase;
    }

    @Override
    public final Object invoke() {
        // The acknowledged flag is read from the purchase when the text is built, not when this
        // object was created.
        return "acknowledgePurchase: " + BillingResultFormat.describe(this.$billingResult) + ", isAcknowledged=" + this.$purchase.isAcknowledged() + "(" + this.$purchase + ")";
    }
}
