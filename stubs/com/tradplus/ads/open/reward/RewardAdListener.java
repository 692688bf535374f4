/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface RewardAdListener {
    default void onAdLoaded(TPAdInfo info) {}

    default void onAdFailed(TPAdError error) {}

    default void onAdImpression(TPAdInfo info) {}

    default void onAdClicked(TPAdInfo info) {}

    default void onAdClosed(TPAdInfo info) {}

    default void onAdReward(TPAdInfo info) {}

    default void onAdVideoError(TPAdInfo info, TPAdError error) {}
}
