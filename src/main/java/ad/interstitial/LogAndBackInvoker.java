/*
 * Runs one of five actions, chosen by variant, on a single captured object whose type depends on
 * that variant. Variants 0 to 2 return a value derived from it, variant 3 closes the upgrade
 * screen and logs an event, and any other variant formats a download-success log line. Each branch
 * casts without checking, so a variant paired with the wrong object type fails with
 * ClassCastException.
 */
package ad.interstitial;

import app.analytics.Analytics;

import app.download.cache.DownloadTaskInfo;

import selnevia.instagram.video.downloader.photo.data.UniversalConfigImpl;
import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogAndBackInvoker implements Function0 {
    public final int variant;
    public final Object captured;

    /**
     * Takes the captured object first and the variant second, the reverse of the field order.
     */
    public LogAndBackInvoker(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.captured;
        switch (i) {
            case 0:
                AdValueTracker adValueTracker = (AdValueTracker) obj;
                return e0.f_2.a("logAdValue: recordKey: ", adValueTracker.recordKey, ", overtime -> reset");
            case 1:
                return "Unexpected end of input: yet to parse " + ((h80.h_2) obj).b();
            case 2:
                return UniversalConfigImpl.passThrough((String) obj);
            case 3:
                VipUpgradeActivity activity = (VipUpgradeActivity) obj;
                // The activity finishes before the event is logged, and the event carries no
                // parameters.
                activity.finish();
                Analytics.logEvent("upgrade_subscription_back_click", null);
                return Unit.INSTANCE;
            default:
                DownloadTaskInfo downloadTaskInfo = (DownloadTaskInfo) obj;
                // The thread name is read when invoke runs, so the line shows the thread that ran
                // it, e.g. [main]onDownloadSuccess: uriString=u, taskId=t for uriString u and
                // taskId t.
                String name = Thread.currentThread().getName();
                String uriString = downloadTaskInfo.uriString;
                String str = downloadTaskInfo.taskId;
                return new StringBuilder().append("[").append(name).append("]onDownloadSuccess: uriString=").append(uriString).append(", taskId=").append(str).toString();
        }
    }
}
