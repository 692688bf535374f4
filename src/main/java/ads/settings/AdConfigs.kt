/*
 * Gathers the app's ad settings as Kotlin lazy values. Each supplier runs once, on the first read
 * of .value, and its result is cached for the life of this object by the default synchronized
 * lazy. Three region lists back two country checks. Both checks read
 * CountryHelper.getCountryCode() and combine it with UniqueIdHelper's delivery flag, and
 * isWaterfallAllowed also needs StartupStats' first-day flag. The getters at the end cast the
 * cached values to the types callers expect.
 */
package ads.settings

import app.adinfo.AdInfoConfigSupplier
import app.bid.BidConfigSupplier
import app.config3.AdmobConfigSupplier
import app.config3.AppOpenAdConfigs
import app.config3.ConfigInitTask
import app.config3.InitTaskSupplier
import app.core.CountryHelper
import app.core.StartupStats
import app.interstitial.InterstitialConfigSupplier
import app.main.AdCounterOrConfig
import app.main.BulkDownloadCounterOrConfig
import app.main.ExitConfigSupplier
import app.max.MaxAdUnitsSupplier
import app.mrec.MrecConfigSupplier
import app.nativead.NativeConfigProvider
import app.pangle.PangleConfigSupplier
import app.unique.UniqueIdHelper
import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.advert.config.AdInfoBean
import selnevia.instagram.video.downloader.photo.advert.config.WaterfallConfig

object AdConfigs {

    val interstitialConfig = lazy(AdInfoConfigSupplier(1))
    val rewardConfig = lazy(RewardConfigSupplier(0))
    val nativeConfig = lazy(NativeConfigProvider(1))

    private val configInitTask = lazy(ConfigInitTask(2))
    private val adCounterConfig = lazy(AdCounterOrConfig(1))
    private val bulkDownloadCounterConfig = lazy(BulkDownloadCounterOrConfig(1))

    private val waterfallConfig = lazy(InitTaskSupplier(2))

    /**
     * Returns the cached configInitTask value; the nullable cast lets a null value through as
     * null.
     */
    fun getWaterfallConfig(): WaterfallConfig? = configInitTask.value as WaterfallConfig?

    fun isWaterfallAllowed(): Boolean {
        // Two routes lead to true, and both hold only on the first day: the country is in
        // paidRegions, or it is in premiumRegions while delivery is not yet known. For example, on
        // the first day, with the country only in premiumRegions and delivery known, both checks
        // fail and the result is false.
        if (StartupStats.isWithinFirstDay() && paidRegions.value.contains(CountryHelper.getCountryCode())) {
            return true
        }
        if (StartupStats.isWithinFirstDay() &&
            !UniqueIdHelper.isDeliveryKnown() &&
            premiumRegions.value.contains(CountryHelper.getCountryCode())
        ) {
            return true
        }
        return false
    }

    /**
     * There is no first-day limit here: the result is true whenever delivery is unknown and the
     * country is listed in nonPaidRegions.
     */
    fun isNonPaidRegion(): Boolean =
        !UniqueIdHelper.isDeliveryKnown() &&
            nonPaidRegions.value.contains(CountryHelper.getCountryCode())

    val appOpenConfig = lazy(AppOpenAdConfigs(2))
    val resultConfig = lazy(AdmobConfigSupplier(2))
    val downloadConfig = lazy(BannerAdConfigSupplier())
    val exitConfig = lazy(BidConfigSupplier(1))
    val homeTabConfig = lazy(ResultConfigSupplier())
    val splashConfig = lazy(ExitConfigSupplier(1))
    val bannerConfig = lazy(InterstitialConfigSupplier(1))
    val bidConfig = lazy(MaxAdUnitsSupplier(1))
    val pangleConfig = lazy(PangleConfigSupplier(1))

    /**
     * The casts type each lazy as List<String>, so the contains() calls above take the country
     * code string directly.
     */
    val nonPaidRegions = lazy(NonPaidRegionsSupplier() as () -> List<String>)
    val paidRegions = lazy(PaidRegionsSupplier() as () -> List<String>)
    val premiumRegions = lazy(PremiumRegionsSupplier() as () -> List<String>)

    val nativeAdConfig = lazy(MrecConfigSupplier(1))
    val testConfig = lazy(TestAdConfigSupplier(0))

    /**
     * Subclassing TypeToken keeps the generic type List<AdInfoBean>, which Gson needs to turn a
     * JSON array into that list type; erased generics alone would lose it.
     */
    class AdInfoListType : TypeToken<List<AdInfoBean>>()

    /** The show rules of the startup family ad. */
    val valbeFenConfig = lazy(ValbeFenConfigSupplier())

    /** Which placements may show ads; null entries never come back, an unset config is empty. */
    fun getHomeTabConfig(): List<selnevia.instagram.video.downloader.photo.advert.config.AdShowBean>? =
        homeTabConfig.value

    /** The countries of the test configuration. */
    @Suppress("UNCHECKED_CAST")
    fun getTestConfig(): List<String> = testConfig.value as List<String>
}
