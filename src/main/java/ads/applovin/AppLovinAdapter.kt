/*
 * Connects the AppLovin SDK to the shared ad manager: dispatchEvent records consent and starts the
 * SDK with the key from manifest metadata, onAdsLoaded builds a loader per new ad entity and
 * stores it in adsByUnitId, which getAdUnits exposes, and createAd builds banners outside that
 * map.
 */
package ads.applovin

import com.android.now.appcontext.AppContextHolder
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

import ads.manager.AdManagerBase
import ads.manager.Callback2
import app.advert.AdLoadListener
import app.advert.AdvertSdkProvider
import app.ads.max.MaxAdLoader
import uistate.LazyStatusMap as AdInitContext
import ads.banner2.BannerAd
import rg.BannerAdView
import ad.core.AdEntityInfo
import ad.core.AdType
import ads.appopen2.AppOpenAdPlatform
import ads.rewarded.RewardedAdManager
import applovin.interstitial.InterstitialPlatformAdapter
import display.ManifestMetaData
import ads.platform.AdPlatform
import listeners.CallbackAdapter

class AppLovinAdapter(initContext: AdInitContext, componentFactory: AdvertSdkProvider) : AdManagerBase(initContext, componentFactory) {

    /**
     * One loader per ad unit id; nothing here removes entries.
     */
    private val adsByUnitId: HashMap<String, MaxAdLoader<*>> by lazy { HashMap<String, MaxAdLoader<*>>() }

    override fun getAdUnits(): Map<String, MaxAdLoader<*>> =
        adsByUnitId

    override fun dispatchEvent(callback: Callback2) {
        ManifestMetaData.getMetaData("applovin.sdk.key")
            .apply {
                AppLovinPrivacySettings.setHasUserConsent(true, AppContextHolder.getAppContext())

                // Inside apply, this is the metadata value used as the SDK key; callback is passed
                // to initialize wrapped in CallbackAdapter.
                AppLovinSdk.getInstance(AppContextHolder.getAppContext()).initialize(AppLovinSdkInitializationConfiguration.builder(this, AppContextHolder.getAppContext()).setMediationProvider("max").build(), CallbackAdapter(callback))
            }
    }

    override fun getAdPlatform(): AdPlatform = AdPlatform.AppLovin

    override fun onAdsLoaded(list: List<AdEntityInfo>) {
        // Ids already stored are skipped, but two new entries sharing an id both pass the filter,
        // since it runs before forEach, and the later one wins.
        list.filter { it.adId !in adsByUnitId.keys }.forEach { entity ->
            when (entity.adType) {
                // Types other than these three yield null and are not stored.
                AdType.Interstitial -> InterstitialPlatformAdapter(AppContextHolder.getAppContext(), entity, this)
                AdType.Reward -> RewardedAdManager(AppContextHolder.getAppContext(), entity, this)
                AdType.AppOpen -> AppOpenAdPlatform(AppContextHolder.getAppContext(), entity, this)
                else -> null
            }?.apply { adsByUnitId[entity.adId] = this }
        }
    }

    override fun onAdsRemoved(ids: List<String>) = Unit

    /**
     * If no banner manager exists, the view is still returned, just untracked.
     */
    override fun createAd(adUnitId: String, listener: AdLoadListener): BannerAd = adUnitId.
        let { unitId -> BannerAdView(unitId, listener).also { BannerAd.getAdManager()?.trackAd(it) } }
}
