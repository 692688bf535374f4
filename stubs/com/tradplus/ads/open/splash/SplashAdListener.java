/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.splash;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public interface SplashAdListener {
    default void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {}

    default void onAdLoadFailed(TPAdError error) {}

    default void onAdImpression(TPAdInfo info) {}

    default void onAdClicked(TPAdInfo info) {}

    default void onAdClosed(TPAdInfo info) {}

    default void onAdShowFailed(TPAdInfo info, TPAdError error) {}
}
