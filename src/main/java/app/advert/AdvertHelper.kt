/*
 * Resolves the ad unit lists for each format, answers readiness and showing queries, starts shows
 * and background loads, and enforces the start-up ads' daily count and interval. Unit lists are
 * recomputed on every read from the remote suppliers or waterfall, falling back to the platform's
 * configured units, so config changes apply on the next call. showAdIfReady shows the first ready
 * unit or launches awaitAdToLoad on the shared scope. getShowBlockReason reads the prefs record
 * that updateDailyShowCount writes, so each shown start-up ad must be counted for the limits to
 * hold.
 */
package app.advert

import ad.core.AdController
import ad.core.AdType
import ad.core.BaseAd
import ads.banner2.BannerAd
import ads.banner2.BannerSize
import ads.data.AdState
import ads.manager.AdManagerBase
import ads.platform.AdPlatform
import ads.settings.AdConfigs
import ads.settings.InterstitialIdsSupplier
import ads.settings.RewardIdsSupplier
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.ads4.SynerixAd
import app.core.PrefsHelper
import app.core.ScreenMetrics
import app.download.AppUtil
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig
import java.util.UUID

/**
 * The app's view of its ads: which units serve which format, whether an ad is ready, showing it,
 * loading it ahead, and the daily limits of the start-up ads. Everything goes through the
 * platform manager [SynerixAd] holds; before the SDK is set up there is no unit, so nothing is
 * ready and nothing loads.
 *
 * The unit lists come from the waterfall of the remote config and, where it has none, from the
 * units the platform is configured with.
 */
object AdvertHelper {

    /**
     * Looked up on every access, so a platform set up later is picked up. While it is null, the
     * queries below answer false, an empty list, an empty id or null.
     */
    private val platform: AdManagerBase? get() = SynerixAd.getPlatform()

    /** Where loads and shows started from plain calls run. */
    private val scope: CoroutineScope get() = SynerixAd.scope

    @JvmStatic
    fun getAdPlatform(): AdPlatform? = platform?.getAdPlatform()

    /** The ad manager, which tracks the units' states and the rewards earned. */
    @JvmStatic
    fun getAdTracker(): AdManagerBase? = platform

    /**
     * The JVM name avoids a clash with getAdTracker(), the name the property's default getter
     * would also take. The same applies to the other renamed getters below.
     */
    @get:JvmName("adTrackerValue")
    val adTracker: AdManagerBase? get() = platform

    @JvmStatic
    fun currentContext(): Context? = SynerixAd.findValidActivity()

    // ---- units ----

    /** The unit ids of [type] the platform is configured with, in order. */
    private fun configuredIds(type: AdType): List<String> =
        platform?.adEntities?.filter { it.adType == type }?.map { it.adId }.orEmpty()

    /**
     * Blank ids are dropped first, and an absent or all-blank list falls back to the configured
     * units. For example, two empty strings give configuredIds(type), while "a" plus an empty
     * string gives only "a".
     */
    private fun waterfallOr(ids: List<String>?, type: AdType): List<String> =
        ids?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() } ?: configuredIds(type)

    /**
     * A new supplier is built and invoked on each read. Only a wholly empty result falls back to
     * the configured units, and blank ids are kept, unlike in waterfallOr.
     */
    @Suppress("UNCHECKED_CAST")
    private val interstitialIds: List<String>
        get() = (InterstitialIdsSupplier().invoke() as List<String>).ifEmpty { configuredIds(AdType.Interstitial) }

    @Suppress("UNCHECKED_CAST")
    private val rewardIds: List<String>
        get() = (RewardIdsSupplier().invoke() as List<String>).ifEmpty { configuredIds(AdType.Reward) }

    /**
     * Read from the waterfall config on each access, so an updated config applies to the next
     * call.
     */
    private val appOpenIds: List<String>
        get() = waterfallOr(AdConfigs.getWaterfallConfig()?.appOpenIds, AdType.AppOpen)

    /**
     * With no cold-start ids in the waterfall, this falls back to every configured Interstitial
     * unit.
     */
    private val coldStartIds: List<String>
        get() = waterfallOr(AdConfigs.getWaterfallConfig()?.coldStartIds, AdType.Interstitial)

    /**
     * The fallback is every configured Banner unit of any size.
     */
    private val mrecIds: List<String>
        get() = waterfallOr(AdConfigs.getWaterfallConfig()?.mrecBanners, AdType.Banner)

    /** The interstitial units, tried in order. */
    @JvmStatic
    fun getRewardAdUnitIds(): List<String> = interstitialIds

    /**
     * Wraps the same interstitial list that getRewardAdUnitIds returns and adds awaitAdToLoad to
     * it.
     */
    @get:JvmName("rewardAdUnitIdsValue")
    val rewardAdUnitIds: AdUnitIds get() = AdUnitIds(interstitialIds)

    /** The rewarded units, tried in order. */
    @JvmStatic
    fun getAppOpenAdUnitIds(): List<String> = rewardIds

    /**
     * Wraps the same rewarded list that getAppOpenAdUnitIds returns.
     */
    @get:JvmName("appOpenAdUnitIdsValue")
    val appOpenAdUnitIds: AdUnitIds get() = AdUnitIds(rewardIds)

    /** The app-open units, tried in order. */
    @JvmStatic
    fun getAdUnitIds(): List<String> = appOpenIds

    /** The interstitials shown at a cold start or when the app comes back. */
    @JvmStatic
    fun getInterstitialAdUnitIds(): List<String> = coldStartIds

    /**
     * Returns the same cold-start list as getInterstitialAdUnitIds.
     */
    @JvmStatic
    fun getAdUnitIdsForType(): List<String> = coldStartIds

    /** The native units the platform loads. */
    @JvmStatic
    fun getNativeAdUnitIds(): List<AdController<out BaseAd>?> =
        platform?.getAdUnits()?.values?.filter { it.adType == AdType.Native }.orEmpty()

    /** The native unit of the full-screen native ad and of the exit dialog. */
    @JvmStatic
    fun getBannerUnitId(): String = configuredIds(AdType.Native).firstOrNull().orEmpty()

    @get:JvmName("bannerUnitIdValue")
    val bannerUnitId: String get() = getBannerUnitId()

    /** The native unit of the parsing dialog: the second native unit, or the first when there is one. */
    @JvmStatic
    fun getNativeUnitId(): String = configuredIds(AdType.Native).let { it.getOrNull(1) ?: it.firstOrNull() }.orEmpty()

    /** The first MREC banner unit. */
    @JvmStatic
    fun getInterstitialUnitId(): String = mrecIds.getOrNull(0).orEmpty()

    /** The second MREC banner unit. */
    @JvmStatic
    fun getRewardUnitId(): String = mrecIds.getOrNull(1).orEmpty()

    /**
     * Gives an empty string, never null, when there is no app-open unit. The other single-id
     * getters behave the same way.
     */
    @JvmStatic
    fun getAppOpenUnitId(): String = appOpenIds.firstOrNull().orEmpty()

    @JvmStatic
    fun getAdUnitIdColdStart(): String = coldStartIds.firstOrNull().orEmpty()

    /**
     * Ignores the waterfall and takes the first configured interstitial unit.
     */
    @JvmStatic
    fun getInterstitialUnitIdFallback(): String = configuredIds(AdType.Interstitial).firstOrNull().orEmpty()

    // ---- banners ----

    private class BannerLayout(override val size: BannerSize, private val width: Int) : AdLoadListener {
        override fun width(): Int = width
    }

    /**
     * Screen width less a 16 dp margin on each side. At 1080 px and a density of 2.625, 16 dp is
     * 42 px, so the width is 996 px.
     */
    private val mrecWidth: Int get() = ScreenMetrics.screenWidthPixels - SizeUtils.dp2px(16f) * 2

    /** A banner of [unitId] laid out at [width] pixels; null before the SDK is set up. */
    @JvmStatic
    fun loadBanner(unitId: String, size: BannerSize, width: Int): BannerAd? =
        platform?.createAd(unitId, BannerLayout(size, if (width > 0) width else ScreenMetrics.screenWidthPixels))

    /** The banner of the download list and the parsing dialog. */
    @get:JvmName("bannerAdValue")
    val bannerAd: BannerAd? by lazy { loadBanner(configuredIds(AdType.Banner).firstOrNull().orEmpty(), BannerSize.Normal, 0) }

    /** The banner of the exit dialog and of the family items in the download list. */
    @JvmField
    val adState: Lazy<BannerAd?> = lazy { loadBanner(configuredIds(AdType.Banner).let { it.getOrNull(1) ?: it.firstOrNull() }.orEmpty(), BannerSize.Normal, 0) }

    /** The MREC banners of the settings list. */
    @JvmField
    val adListExtra: Lazy<BannerAd?> = lazy { loadBanner(getInterstitialUnitId(), BannerSize.MREC, mrecWidth) }

    /**
     * Each lazy banner is created on its first read, and that result is kept, null included, so
     * the unit id is fixed at that moment. With fewer than two MREC units, this one uses an empty
     * id.
     */
    @JvmField
    val adListCold: Lazy<BannerAd?> = lazy { loadBanner(getRewardUnitId(), BannerSize.MREC, mrecWidth) }

    /**
     * Uses the third MREC unit, else the first, else an empty id.
     */
    @JvmField
    val nativeAdConfig: Lazy<BannerAd?> = lazy { loadBanner(mrecIds.getOrNull(2) ?: mrecIds.firstOrNull().orEmpty(), BannerSize.MREC, mrecWidth) }

    /** Starts the MREC banner at [index] of the MREC units loading. */
    @JvmStatic
    fun loadAdAt(context: Context, index: Int) {
        // An index past the end returns without loading anything.
        val unitId = mrecIds.getOrNull(index) ?: return
        // Returns when there is no platform to create the banner.
        val banner = loadBanner(unitId, BannerSize.MREC, mrecWidth) ?: return
        banner.requestAd(context, object : share.LoadCallback {
            override fun onLoadSucceeded() {
            }

            override fun onLoadFailed() {
            }
        })
    }

    // ---- state ----

    /** The unit of [adUnitId], looked up for [placement]. */
    @JvmStatic
    fun getAdEntry(adUnitId: String, placement: String): AdController<out BaseAd>? =
        platform?.findAdUnit(adUnitId, placement)

    /** True when a loaded, still valid ad of [adUnitId] waits to be shown. */
    @JvmStatic
    @JvmOverloads
    fun isAdReady(adUnitId: String, placement: String = ""): Boolean =
        getAdEntry(adUnitId, placement)?.isReady(placement) == true

    /** True when any unit of [adType] has an ad ready for [placement]. */
    @JvmStatic
    fun isAdReady(adType: AdType, placement: String): Boolean =
        platform?.getAdUnits()?.values?.any { it.adType == adType && it.isReady(placement) } == true

    /** True while a full-screen ad of [adType] is on screen. */
    @JvmStatic
    fun isAdTypeShowing(adType: AdType, placement: String): Boolean =
        platform?.observers?.contains(adType) == true

    /** True while an app-open ad is being loaded. */
    @JvmStatic
    fun hasPendingAd(): Boolean =
        platform?.getAdUnits()?.values?.any { it.adType == AdType.AppOpen && it.stateFlow.value == AdState.Loading } == true

    /** The gate every show passes: true when an ad of [adType] must not show at [placement]. */
    @JvmStatic
    fun canShowAd(context: Context?, adType: AdType, placement: String, isRequest: Boolean): Boolean =
        platform?.canShowAd("", adType, placement, isRequest) ?: true

    /** The same gate, as the Java callers pass it (the helper itself first, a mask of defaults last). */
    @JvmStatic
    fun canShowAd(helper: AdvertHelper, context: Context?, adType: AdType, placement: String, isRequest: Boolean, defaults: Int): Boolean =
        helper.canShowAd(context, adType, placement, isRequest)

    // ---- ads ----

    /** The loaded ad of [adUnitId] when it is ready; never starts a load. */
    @JvmStatic
    fun getAdInstance(adUnitId: String, placement: String): BaseAd? =
        getAdEntry(adUnitId, placement)?.getOrLoadAd(placement, autoLoad = false)

    /** The loaded ad of [adUnitId], or null after starting a load for it. */
    @JvmStatic
    fun getAdOrRequest(adUnitId: String, placement: String): BaseAd? =
        getAdEntry(adUnitId, placement)?.getOrLoadAd(placement)

    /**
     * Shows the first ready ad of [adUnitIds] at [placement]. A native ad shows in the full-screen
     * native activity when [asNativeInterstitial] is set. When none is ready and
     * [loadWhenMissing] is set, loading starts for the next time.
     */
    @JvmStatic
    fun showAdIfReady(
        adUnitIds: List<String>,
        adType: AdType,
        placement: String,
        loadWhenMissing: Boolean,
        asNativeInterstitial: Boolean,
    ): Boolean {
        // Units are checked in list order, so an earlier ready unit always wins over later ones.
        val readyId = adUnitIds.firstOrNull { isAdReady(it, placement) }
        if (readyId == null) {
            // The load runs in the background and this call still returns false. A later call
            // shows the ad once it has arrived.
            if (loadWhenMissing) scope.launch { awaitAdToLoad(adUnitIds, placement) }
            return false
        }
        // The native branch does not use readyId; the started activity is told only the placement.
        if (asNativeInterstitial && adType == AdType.Native) {
            val activity = SynerixAd.findValidActivity() ?: return false
            activity.startActivity(
                Intent().setClassName(activity, NATIVE_INTERSTITIAL_ACTIVITY).putExtra("placement", placement)
            )
            // True means the activity was started, not that an ad was shown in it.
            return true
        }
        // Returns false when getAdInstance gives null, since it never loads, or when show does not
        // return true.
        return getAdInstance(readyId, placement)?.show(placement) == true
    }

    /**
     * Loads in the background by default and never routes a native ad to the full-screen activity.
     */
    @JvmStatic
    @JvmOverloads
    fun showAdIfReadyDefault(adUnitIds: List<String>, adType: AdType, placement: String, loadWhenMissing: Boolean = true): Boolean =
        showAdIfReady(adUnitIds, adType, placement, loadWhenMissing, false)

    /** Shows a ready interstitial at [placement]; [loadWhenMissing] starts a load when none is. */
    fun showInterstitial(placement: String, loadWhenMissing: Boolean): Boolean =
        showAdIfReady(interstitialIds, AdType.Interstitial, placement, loadWhenMissing, false)

    /**
     * Shows the cold-start interstitial, if one is ready, once the current frame is done; the
     * callers' flag asks for it to be posted, which it always is.
     */
    @JvmStatic
    fun showColdStartAd(posted: Boolean) {
        // Returns at once; the show runs later on the SDK scope.
        scope.launch { showColdStartAd() }
    }

    /**
     * Waits up to 30 s per unit for an ad of [adUnitIds], in order, and returns the first one;
     * null when none came.
     */
    @JvmStatic
    suspend fun awaitAdToLoad(adUnitIds: List<String>, placement: String = ""): BaseAd? {
        // One request id is shared by every unit tried in this call.
        val requestId = UUID.randomUUID().toString()
        for (id in adUnitIds) {
            // Units are awaited one after another, so with three units and no ad the call can take
            // 90 s before returning null. A unit with no entry is skipped at once.
            val ad = getAdEntry(id, placement)?.awaitAd(placement, requestId, 30_000L)
            if (ad != null) return ad
        }
        return null
    }

    /** Loads [adUnitIds] for [placement] and tells [onLoadComplete] whether an ad came within 30 s. */
    suspend fun loadAds(adUnitIds: List<String>, placement: String, onLoadComplete: (Boolean) -> Unit) {
        waitToLoad(adUnitIds, placement, onLoadComplete)
    }

    /** Loads an app-open ad when [placement] is the app-open one, an interstitial otherwise. */
    @JvmStatic
    fun loadAdsWithPlacement(placement: String) {
        scope.launch {
            // The match is exact and case-sensitive: only "OpenAd" loads app-open units.
            if (placement == "OpenAd") preloadAppOpenIds(placement) else preloadInterstitials(placement)
        }
    }

    @JvmStatic
    fun loadAdsWithPlacementDefault(placement: String) {
        // Always loads interstitials, whatever the placement.
        scope.launch { preloadInterstitials(placement) }
    }

    /** Loads a rewarded ad for [placement], so a reward offer finds one ready. */
    @JvmStatic
    @JvmOverloads
    fun loadAdsAfterCheck(placement: String = "RewardAd") {
        scope.launch { preloadRewardIds(placement) }
    }

    /** Loads the interstitial and the rewarded ad ahead of the next offer. */
    @JvmStatic
    fun preloadAds() {
        // Both calls only launch coroutines and return, so the two loads run side by side.
        loadAdsWithPlacementDefault("")
        loadAdsAfterCheck()
    }

    @JvmStatic
    fun preloadAdsAsync() {
        // preloadAds itself only launches work, so this just defers the launching to the scope.
        scope.launch { preloadAds() }
    }

    /** The user went to the system settings: the app-open ad must not show on the way back. */
    @JvmStatic
    fun onSystemSettingsRequested() {
        (platform?.componentFactory?.getAdLoader())?.interceptedOnce = true
    }

    // ---- start-up ads ----

    private val splashConfig: FullScreenAdConfig? get() = AdConfigs.splashConfig.value as? FullScreenAdConfig

    /** Whether the start-up interstitial waits for the start-up progress to end. */
    @JvmStatic
    fun isDelayShowAd(): Boolean = splashConfig?.delayShowAd == true

    /**
     * Why the ad of [placement] must not show now under [config], or "" when it may: no config,
     * ads removed by the config, today's count at [FullScreenAdConfig.dailyTimes], or less than
     * [FullScreenAdConfig.interval] seconds since the last show. The counts are kept under
     * [recordKey].
     */
    @JvmStatic
    fun getShowBlockReason(config: Any?, recordKey: String, placement: String): String {
        // Anything that is not a FullScreenAdConfig, null included, blocks the show.
        val cfg = config as? FullScreenAdConfig ?: return "$placement has no config"
        // A null isRemoveAds counts as false.
        if (cfg.isRemoveAds == true) return "$placement removed by config"
        // A record with no count or time reads them as 0, which passes both checks below.
        val (date, times, lastShownAt) = readRecord(recordKey)
        val today = AppUtil.getTodayDate()
        val daily = cfg.dailyTimes ?: 0
        // A null or 0 dailyTimes disables the limit, and the count only applies when the record is
        // today's. For example, a limit of 3 blocks today's record with count 3 but not one from
        // yesterday.
        if (daily > 0 && date == today && times >= daily) return "$placement reached the daily limit (${cfg.simpleReason()})"
        val interval = cfg.interval ?: 0
        // interval is in seconds and is compared against wall-clock millis. With 60 s and a show
        // 45 s ago, 45 000 < 60 000, so the show is blocked. A lastShownAt of 0 skips the check.
        if (interval > 0 && lastShownAt > 0 && System.currentTimeMillis() - lastShownAt < interval * 1000L) {
            return "$placement within the interval (${cfg.simpleReason()})"
        }
        return ""
    }

    /** Counts one more show of [placement] today under [recordKey]. */
    @JvmStatic
    fun updateDailyShowCount(recordKey: String, placement: String) {
        val (date, times) = readRecord(recordKey)
        val today = AppUtil.getTodayDate()
        // A new day restarts the count at 1, so yesterday's count of 5 becomes 1.
        val count = if (date == today) times + 1 else 1
        // The current time is stored as well, and the interval check reads it.
        PrefsHelper.putString(recordKey, "$today|$count|${System.currentTimeMillis()}")
    }

    /** The date, count and last show time stored under [key] as "date|count|millis". */
    private fun readRecord(key: String): Triple<String, Int, Long> {
        // Missing or non-numeric parts read as an empty date, 0 or 0L. For example, text in the
        // count field gives a count of 0 and a time of 0.
        val parts = PrefsHelper.getString(key).split("|")
        return Triple(
            parts.getOrNull(0).orEmpty(),
            parts.getOrNull(1)?.toIntOrNull() ?: 0,
            parts.getOrNull(2)?.toLongOrNull() ?: 0L,
        )
    }

    /** For Java switches over [AdPlatform]: 1, 2, 3 for TradPlus, AppLovin, Pangle, 0 otherwise. */
    object WhenMappings {
        /**
         * Each array is its own copy from platformMapping, so changing one does not change the
         * other.
         */
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = platformMapping()
    }

    object PlatformMappings {
        @JvmField
        val `$SwitchMap$adnetwork$AdPlatform`: IntArray = platformMapping()
    }

    /**
     * Sized by the number of platforms so every ordinal has a slot. Platforms not set here keep 0.
     */
    private fun platformMapping(): IntArray = IntArray(AdPlatform.values().size).also {
        it[AdPlatform.TradPlus.ordinal] = 1
        it[AdPlatform.AppLovin.ordinal] = 2
        it[AdPlatform.Pangle.ordinal] = 3
    }

    /**
     * Must name the activity's full class. It is resolved only when the intent is started.
     */
    private const val NATIVE_INTERSTITIAL_ACTIVITY =
        "selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity"
}

/** A list of unit ids that can wait for the first ad of its units. */
class AdUnitIds(private val ids: List<String>) : List<String> by ids {
    /** Waits for the first ad of these units, as [AdvertHelper.awaitAdToLoad] does. */
    suspend fun awaitAdToLoad(): BaseAd? = AdvertHelper.awaitAdToLoad(ids)
}

/** Told whether an ad came. */
typealias AdResultListener = (Boolean) -> Unit
