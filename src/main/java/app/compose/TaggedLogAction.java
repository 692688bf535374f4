package app.compose;

import app.billing.BillingConnectionManager;
import app.download4.DownloadTask;
import app.fileinput.FileSource;
import app.compose.l5_2;
import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

/**
 * Chosen by status. The target must have the type that the status expects, or the cast throws.
 */
public final class TaggedLogAction implements w40.a_2 {
    public final int status;
    public final Object target;

    public TaggedLogAction(Object target, int status) {
        this.status = status;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int status = this.status;
        Object target = this.target;
        switch (status) {
            case 0:
                {
                    ((l5_2) target).e.invoke();
                    return h40.d0_2.a;
                }
            case 1:
                // Cases 1–3 only build a log message string and change no state.
                return "putFile failed, request=" + (FileSource) target;
            case 2:
                return "initListener: taskVO: " + (DownloadTask) target;
            case 3:
                return com.applovin.impl.sdk.p0_2.c(((BillingConnectionManager) target).retryDelayMillis,
                        "retryBillingServiceConnection after ", " ms");
            // Any status outside 0–3 finishes the target activity.
            default:
                {
                    BaseCompatActivity activity = (PermissionGuideActivity) target;
                    int defaultValue = PermissionGuideActivity.DEFAULT_VALUE;
                    activity.finish();
                    return h40.d0_2.a;
                }
        }
    }
}
