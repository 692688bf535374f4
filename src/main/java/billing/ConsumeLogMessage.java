/*
 * Builds a consume log line from a purchase and a second object; the text always ends with
 * force=false, whatever the inputs.
 */
package billing;

import billinglog.BillingResultFormat;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.o_2;

import kotlin.jvm.functions.Function0;

public final class ConsumeLogMessage implements Function0 {
    public final o_2 $consumeParams;
    public final Purchase $purchase;

    public ConsumeLogMessage(Purchase purchase, o_2 consumeParams) {
        this.$purchase = purchase;
        this.$consumeParams = consumeParams;
    }

    @Override
    public final Object invoke() {
        // Field a of the second argument is what gets passed to BillingResultFormat.describe.
        return "consumePurchase(" + this.$purchase.g() + "): " + BillingResultFormat.describe(this.$consumeParams.a) + ", force=false";
    }
}
