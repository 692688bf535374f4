/*
 * Handles a click that carries an Integer on the enhance save screen. It logs an
 * "enhance_save_click_count" event with the activity's analytics parameters, then opens the
 * credits purchase screen with the source tag "ai_enhance".
 */
package app.enhance2;

import app.download.EventAgent;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnhanceSaveClickHandler implements Function1 {
    public final EnhanceSaveActivity arg;

    public EnhanceSaveClickHandler(EnhanceSaveActivity activity) {
        this.arg = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        int i = EnhanceSaveActivity.initialIndex;
        // The event is logged before the purchase screen is launched, so it is recorded even if
        // the launch throws.
        EventAgent.logEvent("enhance_save_click_count", arg.getAnalyticsParams());
        CreditsPurchaseActivity.Launcher.start(arg, "ai_enhance");
        return Unit.INSTANCE;
    }
}
