/*
 * Builds one controller per new ad unit reported through onAdsLoaded, keyed by ad id, and exposes
 * them through getAdUnits. Test device ids set by onAdsRemoved reach the SDK request configuration
 * when dispatchEvent starts initialization in the background.
 */
package admob

import com.android.now.appcontext.AppContextHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import ads.banner2.BannerAd
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdType
import ad.core.BaseAd
import ads.appopen.AppOpenAdProvider
import ad.banner.BannerAd as AdmobBannerAd
import ads.interstitial.InterstitialAdManager
import ads.manager.AdManagerBase
import ads.manager.Callback2
import nativead.NativeAdPlatform
import ads.platform.AdPlatformType
import app.ads.rewarded.RewardedAdManager
import app.advert.AdLoadListener
import app.advert.AdvertSdkProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.SharedStateMap

class AdmobPlatform(
    sharedStateMap: SharedStateMap,
    componentFactory: AdvertSdkProvider,
) : AdManagerBase(sharedStateMap, componentFactory) {

    /**
     * Written only by onAdsRemoved and read by dispatchEvent, so ids set after initialization has
     * started are not applied.
     */
    private val testDeviceIds = ArrayList<String>()

    private val adLoaders: Lazy<HashMap<String, AdController<out BaseAd>>> =
        lazy {
            HashMap()
        }

    override fun getAdUnits(): Map<String, AdController<out BaseAd>>
    {
        return adLoaders.value
    }

    override fun createAd(adUnitId: String, listener: AdLoadListener): BannerAd {

        val ad = AdmobBannerAd(adUnitId, listener)

        // When no banner manager exists, the ad is returned untracked.
        BannerAd.getAdManager()?.trackAd(ad)

        return ad
    }

    override fun dispatchEvent(
        callback: Callback2
    ) {

        val config = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()

        MobileAds.setRequestConfiguration(config)

        // Initialization runs on the IO dispatcher, so this returns before the SDK has finished;
        // the callback goes only to the init listener.
        CoroutineScope(Dispatchers.IO).launch {
            val continuation = AdmobInitContinuation(callback)
            continuation.invoke()
        }
    }

    override fun getAdPlatform(): AdPlatformType {
        return AdPlatformType.Admob
    }

    override fun onAdsLoaded(ads: List<AdEntityInfo>) {

        // The filter runs once before the loop, so two entries with the same new id both get
        // controllers, and the later one replaces the earlier.
        val newAds =
            ads.filter { ad ->
                !adLoaders.value.keys.contains(ad.adId)
            }

        for (ad in newAds) {

            // Example: with key a already stored and entries a (Native), b (a type not listed
            // here) and c (Reward), only c gets a RewardedAdManager.
            val loader: AdController<out BaseAd>? = when (ad.adType) {
                AdType.Native ->
                    NativeAdPlatform(
                        AppContextHolder.getAppContext(),
                        ad,
                        this
                    )

                AdType.Reward ->
                    RewardedAdManager(
                        AppContextHolder.getAppContext(),
                        ad,
                        this
                    )

                AdType.Interstitial ->
                    InterstitialAdManager(
                        AppContextHolder.getAppContext(),
                        ad,
                        this
                    )

                AdType.AppOpen ->
                    AppOpenAdProvider(
                        AppContextHolder.getAppContext(),
                        ad,
                        this
                    )

                else -> null
            }

            // Types without a controller are not stored, so they pass the filter again on every
            // later call.
            loader?.let {

                adLoaders.value[ad.adId] = it
            }
        }
    }

    override fun onAdsRemoved(ids: List<String>) {

        // The list is replaced, not merged; an empty list clears all test device ids.
        testDeviceIds.clear()
        testDeviceIds.addAll(ids)
    }
}
