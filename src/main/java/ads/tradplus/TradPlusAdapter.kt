/*
 * Connects the TradPlus SDK to the shared ad manager. dispatchEvent starts the SDK with the app id
 * read from the manifest. onAdsLoaded turns each new configured unit into a controller stored in
 * adInstances by ad id, and getAdUnits hands that map to the base class. The map comes from a
 * lazily run provider, so it is built on first read rather than at construction. Segment data and
 * unit id lists pushed in by the base class replace the previous contents each time.
 */
package ads.tradplus

import ads.banner2.BannerAd
import ads.events.NativeAdLoader
import ads.manager.AdManagerBase
import ads.manager.Callback2
import ads.tradplus.interstitial.TradPlusInterstitialPlatform
import app.ads.banner.TradPlusBannerAd
import ad.core.BaseAd
import app.advert.AdvertSdkProvider
import app.advert.AdLoadListener
import app.main.MultiSourceProvider
import app.splash.SplashAdPlatform
import com.android.now.appcontext.AppContextHolder
import com.tradplus.ads.base.util.SegmentUtils
import com.tradplus.ads.open.TradPlusSdk
import compose.state.ResourceMapHolder
import display.ManifestMetaData
import ads.tradplus.TradPlusInitCallback as InitCallback
import ads.platform.AdPlatform
import reward.ads.RewardAdProvider
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdType

class TradPlusAdapter(
    resourceMapHolder: ResourceMapHolder,
    componentFactory: AdvertSdkProvider
) : AdManagerBase(resourceMapHolder, componentFactory) {

    private val adUnitIds = ArrayList<String>()
    val segmentInfo = HashMap<String, String>()
    private val adInstances: HashMap<String, AdController<out BaseAd>> by unitsOf(
        MultiSourceProvider(
            this,
            2
        )
    )

    /**
     * Returns the live map itself, so units added later by onAdsLoaded show through it.
     */
    override fun getAdUnits(): Map<String, AdController<out BaseAd>> = adInstances

    override fun createAd(
        adUnitId: String,
        listener: AdLoadListener
    ): BannerAd {
        // The new banner is registered with the shared BannerAd manager only when one is set,
        // because of the safe call.
        return TradPlusBannerAd(adUnitId, listener).also { ad ->
            BannerAd.adManager?.trackAd(ad)


        }
    }

    override fun dispatchEvent(callback: Callback2) {
        val appId = ManifestMetaData.getMetaData("tradplus.sdk.appId")
        // The listener is set before initSdk so that the init result is routed to callback.
        TradPlusSdk.setTradPlusInitListener(InitCallback(callback))
        TradPlusSdk.initSdk(AppContextHolder.appContext, appId)
    }

    override fun getAdPlatform(): AdPlatform = AdPlatform.TradPlus

    override fun onAdsLoaded(list: List<AdEntityInfo>) {
        // Ids already in the map are skipped, so existing controllers are kept. The filter runs
        // once before the loop, so an id repeated within one list is added twice and the later
        // entry wins. For example, keys {a} and a list of [a Native, b Reward, b Native] leave b
        // as a NativeAdLoader. Types other than these four are ignored.
        list.filterNot { info ->
            info.adId in adInstances.keys
        }.forEach { info ->
            when (info.adType) {
                AdType.Native -> {
                    adInstances[info.adId] =
                        NativeAdLoader(AppContextHolder.appContext, info, this)
                }

                AdType.AppOpen -> {
                    adInstances[info.adId] =
                        SplashAdPlatform(AppContextHolder.appContext, info, this)
                }

                AdType.Reward -> {
                    adInstances[info.adId] =
                        RewardAdProvider(AppContextHolder.appContext, info, this)
                }

                AdType.Interstitial -> {
                    adInstances[info.adId] =
                        TradPlusInterstitialPlatform(AppContextHolder.appContext, info, this)
                }

                else -> {}
            }
        }
    }

    override fun onCacheCleared(map: HashMap<*, *>) {
        SegmentUtils.initCustomMap(map)
    }

    override fun onInfoReady(infoMap: Map<String, String>) {
        segmentInfo.clear()
        segmentInfo.putAll(infoMap)
    }

    override fun onAdsRemoved(ids: List<String>) {
        adUnitIds.clear()
        adUnitIds.addAll(ids)
    }

    /** The configured units, read by the provider that builds the first controllers from them. */
    @JvmField
    val cacheEntries: List<AdEntityInfo> = adEntities

    /** The controllers the provider builds from [cacheEntries], made on first use. */
    @Suppress("UNCHECKED_CAST")
    private fun unitsOf(provider: () -> Any?): Lazy<HashMap<String, AdController<out BaseAd>>> =
        lazy { provider() as HashMap<String, AdController<out BaseAd>> }
}
