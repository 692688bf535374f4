/*
 * Zero-argument callback whose kind decides how the payload is read. Kind 0 returns an AdSlot's
 * current index as an Integer, 1 builds an upload error message, 2 opens the download history
 * screen when the payload is an Activity, and any other kind runs the payload as a Function0. Each
 * branch casts without checking, so the payload type must match the kind.
 */
package app.floating.button;

import android.app.Activity;
import android.content.Context;

import app.ads.AdSlot;
import app.feature.FeatureFlagsHolder;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Generic: (payload, kind) -> Function0 with no extra context.
public final class ActivityLambda implements Function0 {

    public final int kind;
    public final Object payload;

    public ActivityLambda(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // The state value is unboxed through Number and boxed again as Integer, so any
                // numeric state type is accepted.
                return Integer.valueOf(((Number) ((AdSlot) obj).indexState.getValue()).intValue());
            case 1:
                Exception it = (Exception) obj;
                StringBuilder sb = new StringBuilder();
                sb.append("CloudStorageTT:: upload: Exception: ");
                sb.append(it);
                return sb.toString();
            case 2:
                Context context = (Context) obj;
                Activity activity = null;
                // A Context that is not an Activity, such as the application context, leaves
                // activity null, so nothing launches and Unit is still returned.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    // The feature flag is switched off before the launch; 4 and "browser" are
                    // passed to the launcher unchanged.
                    FeatureFlagsHolder.getInstance().setEnabled(false);
                    DownloadHistoryActivity.Launcher.start(activity, 4, "browser");
                }
                return Unit.INSTANCE;
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
