/*
 * Click handler that logs a login_vip_click_feedback event carrying feedbackType under the key
 * "type", then shows a CustomBottomSheet built from feature in the given Context.
 */
package app.callbacks;

import android.content.Context;

import app.dialog.CustomBottomSheet;
import app.download.AppUtil;
import app.download.EventAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginFeedbackAction implements Function0 {
    public final Context context;
    public final String feature;
    public final String feedbackType;

    public LoginFeedbackAction(String str, Context context, String str2) {
        this.feature = str;
        this.context = context;
        this.feedbackType = str2;
    }

    @Override
    public final Object invoke() {
        // The event is logged before the sheet is shown, so it is recorded even if showing the
        // sheet throws.
        EventAgent.logEvent("login_vip_click_feedback", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("type", this.feedbackType)));
        AppUtil.showDialogFragment(new CustomBottomSheet(this.feature), this.context);
        return Unit.INSTANCE;
    }
}
