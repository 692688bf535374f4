/*
 * Reports billing problems in one of two ways chosen by kind. Kind 0 shows a CustomBottomSheet
 * built from tag in the Context held as target. Any other kind turns the target BillingResult into
 * a log message.
 */
package app.callbacks;

import android.content.Context;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingResponses;
import app.dialog.CustomBottomSheet;
import app.download.AppUtil;
import strings.StringFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingFailureReporter implements Function0 {
    public final int kind;
    public final String tag;
    public final Object target;

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                AppUtil.showDialogFragment(new CustomBottomSheet(this.tag), context);
                return Unit.INSTANCE;
            default:
                // Only the response code is read; describe turns it into text, which is passed to
                // join after the fixed prefix and the tag.
                String responseText = BillingResponses.describe(((BillingResult) this.target).getResponseCode());
                return StringFormatter.join("Problem getting purchases(", this.tag, "): ", responseText);
        }
    }

    public BillingFailureReporter(String str, Object obj, int i) {
        this.kind = i;
        this.tag = str;
        this.target = obj;
    }
}
