/*
 * Reports a purchase query as the tag, the size of list b and the described field a of the result.
 */
package billing;

import billinglog.BillingResultFormat;

import com.android.billingclient.api.x_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class QueryPurchasesLogMessage implements Function0 {
    public final x_2 $purchasesResult;
    public final String $tag;

    public QueryPurchasesLogMessage(String str, x_2 purchasesResult) {
        this.$tag = str;
        this.$purchasesResult = purchasesResult;
    }

    @Override
    public final Object invoke() {
        // List b must not be null here, or size() throws when the message is built.
        List list = this.$purchasesResult.b;
        return "queryPurchasesAsync(" + this.$tag + "): " + list.size() + "(" + BillingResultFormat.describe(this.$purchasesResult.a) + ")";
    }
}
