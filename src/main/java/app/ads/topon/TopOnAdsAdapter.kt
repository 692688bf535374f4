/*
 * Connects the TopOn ATSDK to the ad-manager base class. dispatchEvent starts the SDK with an app
 * id and key read from manifest meta-data. onAdsLoaded builds one controller per new ad id and
 * keeps it in the lazily created map that getAdUnits returns. Banner ads come from createAd and
 * are registered with the banner manager when one exists. The remaining hooks pass config maps to
 * the SDK or replace the pending-id list.
 */
package app.ads.topon

import ads.banner.BannerAd as TopOnBannerAd
import ads.banner2.BannerAd
import ads.platform.AdPlatform
import app.advert.AdvertSdkProvider as AdComponentsFactory
import app.advert.AdLoadListener as ProgressListener
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdType
import ad.core.BaseAd
import ads.interstitial2.InterstitialAdProvider
import ads.manager.AdManagerBase
import ads.manager.Callback2
import ads.nativead.NativeAdPlatform
import ads.reward.RewardVideoPlatform
import ads.splash.SplashAdPlatform
import ads.status.KeyFetchStatusMap
import app.download2.MultiTaskLambda
import com.android.now.appcontext.AppContextHolder
import com.brilano.sdk.core.api.ATSDK
import display.ManifestMetaData

class TopOnAdsAdapter(statusMap: KeyFetchStatusMap, componentFactory: AdComponentsFactory) :
    AdManagerBase(statusMap, componentFactory) {
    @Suppress("UNCHECKED_CAST")
    private val adapters by lazy(MultiTaskLambda(this, 1) as () -> HashMap<String, AdController<out BaseAd>>)

    override fun getAdUnits(): Map<String, AdController<out BaseAd>> {
        return adapters
    }

    override fun createAd(adUnitId: String, listener: ProgressListener): BannerAd {
        val ad = TopOnBannerAd(adUnitId, listener)
        // Registration is skipped when getAdManager returns null, but the ad is returned either
        // way.
        BannerAd.getAdManager()?.trackAd(ad)
        return ad
    }

    override fun dispatchEvent(file: Callback2) {
        val appIdKey = "topon.sdk.appId";
        val appId = ManifestMetaData.getMetaData(appIdKey);
        val appKeyKey = "topon.sdk.appKey";
        val appKey = ManifestMetaData.getMetaData(appKeyKey);

        // The Callback2 runs only after the SDK reports a successful start.
        ATSDK.init(AppContextHolder.getContext(), appId, appKey, null, TopOnInitCallback(file));
    }

    override fun getAdPlatform(): AdPlatform {
        return AdPlatform.TopOn;
    }

    override fun onAdsLoaded(entries: List<AdEntityInfo>) {
        // The filter runs once, before the loop, so an adId repeated within entries passes twice
        // and its later controller overwrites the earlier one.
        val toFetch: List<AdEntityInfo> = entries.filter{ initInfo -> !adapters.keys.contains(initInfo.adId) }

        toFetch.forEach {
            val adapter: AdController<out BaseAd>? = when (it.adType) {
                AdType.Native -> NativeAdPlatform(AppContextHolder.getContext(), it, this)
                AdType.Reward -> RewardVideoPlatform(AppContextHolder.getContext(), it, this)
                AdType.Interstitial -> InterstitialAdProvider(AppContextHolder.getContext(), it, this)
                AdType.AppOpen -> {
                    SplashAdPlatform(AppContextHolder.getContext(), it, this)
                }

                else -> {
                    null
                }
            }
            if (adapter != null) {
                adapters[it.adId] = adapter
            }
        }
    }

    override fun onCacheCleared(list: HashMap<*, *>) {
        ATSDK.initCustomMap(list);
    }

    override fun onInfoReady(infoMap: Map<String, String>) {
        if (!infoMap.isEmpty()) {
            // Only the first value is used, and which one that is depends on the map's iteration
            // order.
            ATSDK.setLocalStrategyAssetPath(AppContextHolder.getContext(), infoMap.values.first());
        }
    }

    override fun onAdsRemoved(ids: List<String>) {
        pendingIds.clear()
        pendingIds.addAll(ids)
    }

    val pendingIds = ArrayList<String>()

}
