/*
 * Receives paid-revenue callbacks from the ad SDK and forwards each one to the event broadcaster
 * of the current ad platform. The forwarded event carries the platform type name, the ad type, the
 * unit string, the source's unitId, a source tag, the resolved network, and revenue and meta info.
 * The three fields are set at construction and used by every callback.
 */
package app.adlistener;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdRevenueListener;

import ad.core.AdType;
import ad.core.BaseAd;
import ads.manager.AdManagerBase;
import app.ads.AdInfoMapper;
import app.ads.listener.AdEventBroadcaster;

public final class AdRevenueReporter implements ATAdRevenueListener {
    public final AdSource adSource;
    public final AdType source;
    public final String adUnit;

    public AdRevenueReporter(AdSource adSource, AdType type, String str) {
        this.adSource = adSource;
        source = type;
        adUnit = str;
    }

    @Override
    public final void onAdRevenuePaid(ATAdInfo aTAdInfo) {
        AdManagerBase adPlatform = BaseAd.getAdPlatform();
        AdEventBroadcaster rewardTracker = adPlatform != null ? adPlatform.getRewardTracker() : null;
        // If no ad platform or broadcaster is registered, the revenue event is dropped without any
        // report.
        if (rewardTracker != null) {
            AdSource adSource = this.adSource;
            String name = adSource.platform.getPlatformType().name();
            String str = adSource.unitId;
            AdEventListener listener = adSource.createListener();
            String source2 = listener != null ? listener.source : null;
            // A missing listener, or a listener with no source, is sent as an empty string rather
            // than null.
            if (source2 == null) {
                source2 = "";
            }
            rewardTracker.onAdDisplayed(name, this.source, adUnit, str, source2, AdInfoMapper.resolveNetwork(aTAdInfo).name(), AdInfoMapper.toRevenueInfo(aTAdInfo), AdInfoMapper.toMetaInfo(aTAdInfo));
        }
    }
}
