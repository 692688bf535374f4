/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.banner.api;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;

public interface ATBannerListener {
    default void onBannerLoaded() {}

    default void onBannerFailed(AdError error) {}

    default void onBannerClicked(ATAdInfo info) {}

    default void onBannerShow(ATAdInfo info) {}

    default void onBannerClose(ATAdInfo info) {}

    default void onBannerAutoRefreshed(ATAdInfo info) {}

    default void onBannerAutoRefreshFail(AdError error) {}
}
