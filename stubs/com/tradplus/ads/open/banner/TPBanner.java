/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.Main;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) { super(context); }

    public void setAdListener(BannerAdListener listener) { this.listener = listener; }

    /** No ad is served: the listener hears a load failure. */
    public void loadAd(String adUnitId) {
        // adUnitId is ignored here; the SDK's banner requests an ad for that unit.
        Main.post(() -> {
            if (listener != null) listener.onAdLoadFailed(TPAdError.noFill());
        });
    }

    public void onDestroy() { listener = null; }
}
