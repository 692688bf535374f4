/*
 * Groups two static helpers with a billing purchases listener that forwards each update, its
 * result and its purchase list, unchanged to sh_2.b.
 */
package androidx.compose.runtime;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.inmobi.media.sh_2;

import java.util.List;

public final class c2_2 implements PurchasesUpdatedListener {

    /**
     * Returns the builder's whole contents after appending, not just the value and separator.
     */
    public static String a(StringBuilder sb, String value, char sep) {
        sb.append(value);
        sb.append(sep);
        return sb.toString();
    }

    public static void b(int flag, functions.Function2 action,
                         o_2 target, boolean preFlag, boolean postFlag) {
        // The action runs first, then Y is called with preFlag and then with postFlag.
        action.invoke(target, flag);
        target.Y(preFlag);
        target.Y(postFlag);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        sh_2.b(billingResult, purchases);
    }
}
