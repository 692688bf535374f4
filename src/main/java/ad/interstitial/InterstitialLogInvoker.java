/*
 * Builds a log line that names an activity and the placement of an interstitial request, both
 * captured at construction; the placement is read only when invoke runs, so the line shows its
 * value at that moment.
 */
package ad.interstitial;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class InterstitialLogInvoker implements Function0 {
    public final Activity activity;
    public final InterstitialRequest adInfo;

    public InterstitialLogInvoker(Activity activity, InterstitialRequest adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        String placement = this.adInfo.getPlacement();
        return "InterstitialLoadingTT:: subscribeIntAd: activity: " + activity + ", placement=" + placement;
    }
}
