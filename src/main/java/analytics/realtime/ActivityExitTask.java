/*
 * Bundles four Kotlin no-argument callbacks in one class, chosen by the integer kind given at
 * construction; each kind casts the single stored argument to its own type. Kinds 0 to 2 build log
 * text from a Long, a FloatingWrapper or a String. Any other kind treats the argument as a
 * MainActivity and runs the app-exit path.
 */
package analytics.realtime;


import app.advert.AdvertHelper;

import app.core.RemoteConfig;

import app.instance.FeatureFlags;

import floating.wrapper.FloatingWrapper;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActivityExitTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ActivityExitTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // The delay value appears twice, e.g. 5000 gives "Take send signal(5000), will upload
            // after 5000 mills".
            case 0:
                Long l = (Long) this.arg;
                StringBuilder sb = new StringBuilder("Take send signal(");
                sb.append(l);
                sb.append("), will upload after ");
                sb.append(l);
                sb.append(" mills");
                return sb.toString();
            case 1:
                return "removeView ---> ".concat(((FloatingWrapper) this.arg).getClass().getSimpleName());
            case 2:
                return "[Create] createTask failed: " + (String) this.arg;
            // Shows the exit interstitial only when the remote flag app_exit_int_ad_enable is
            // true, then finishes every activity. If any step throws, the stack trace is printed
            // and only this activity is finished.
            default:
                BaseCompatActivity activity = (MainActivity) this.arg;
                Object companion = MainActivity.Companion;
                try {
                    MutableStateFlow configState = RemoteConfig.configState;
                    if (FeatureFlags.getInstance().getBoolean("app_exit_int_ad_enable")) {
                        AdvertHelper.INSTANCE.showInterstitial("InterstitialExit", true);
                    }
                    com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
