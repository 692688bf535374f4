/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.rewardvideo.api;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;

public interface ATRewardVideoListener {
    default void onRewardedVideoAdLoaded() {}

    default void onRewardedVideoAdFailed(AdError error) {}

    default void onRewardedVideoAdPlayStart(ATAdInfo info) {}

    default void onRewardedVideoAdPlayEnd(ATAdInfo info) {}

    default void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {}

    default void onRewardedVideoAdClosed(ATAdInfo info) {}

    default void onRewardedVideoAdPlayClicked(ATAdInfo info) {}

    default void onReward(ATAdInfo info) {}
}
