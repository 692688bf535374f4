/*
 * Handles ad lifecycle callbacks through one process-wide object. On session start it decides
 * whether an ad may appear and which one to show. On load, display, click and complete callbacks
 * it updates per-placement counters, revenue trackers and user-path flags. Impression and close
 * events go first to the single optional listener, then to each registered AdEventListener. Two
 * LiveData fields expose the latest unit ids to observers. Revenue accumulation runs in a
 * coroutine on the app scope, while all other work runs on the caller's thread.
 */
package app.ads.events

import ad.core.AdType
import ad.interstitial.InterstitialCallback
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.settings.RemoteConfigs
import ad.log.AdInvalidValueMessage
import ad.interstitial.AdRevenueAddLogMessage
import ad.interstitial.AdRevenueLogMessage
import ad.interstitial.AdValueTracker
import android.content.Context
import android.content.Intent
import app.adregistry.AdRegistry
import selnevia.instagram.video.downloader.photo.advert.ui.FamilyScreenAdActivity
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.ads.listener.DefaultAdEventListener
import app.ads4.SynerixAd
import app.advert.AdvertHelper
import app.core.PrefsHelper
import app.core.PrefsHelper2
import app.core.StartupStats
import app.download.AppUtil
import app.download.EventAgent
import app.download.LaunchScene
import app.download.UserPathTracker
import app.init2.AppScopeHolder
import app.instance.FeatureFlags
import app.task.PerformanceTier
import welfare.WelfareManager
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.basead3.exception.AdLoadFailException
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement
import logging.AppLogger

object AdEventReporter : DefaultAdEventListener() {

    /**
     * Optional single receiver, notified before the listeners set in onAdLoaded and onAdClicked.
     */
    var listener: InterstitialCallback? = null

    /**
     * Both fields are set through postValue, so they can be updated from any thread. Main-thread
     * observers may see only the latest of several quick posts.
     */
    val lastLoadedAdUnitId = MutableLiveData<String>()
    val lastShownAdUnitId = MutableLiveData<String>()

    /**
     * Because this is a set, adding a listener equal to one already present does not make it
     * notified twice.
     */
    val listeners = mutableSetOf<AdEventListener>()

    /**
     * Runs when a session starts. After the guards pass, it tries a ready interstitial first, then
     * the app-open units, and as a last resort the back-to-app family screen.
     */
    override fun onSessionStart() {
        // The first matching condition wins. Only whether the result is empty matters; the reason
        // text is not used further.
        val notAllowInReason = when {
            !MainActivity.isPageReady -> "main page not ready"
            hasAnyEntitlement() -> "user is premium"
            PerformanceTier.isBad() -> "user is bad devices"
            WelfareManager.hasLastClaimTime() -> "now in welfare no ads"
            AdvertHelper.hasPendingAd() -> "open ad is pending"
            else -> ""
        }
        if (notAllowInReason.isNotEmpty()) {
            return
        }
        // Skips when an app-open ad is already on screen for this placement.
        if (AdvertHelper.isAdTypeShowing(AdType.AppOpen, "OpenAd")) {
            return
        }
        if (SynerixAd.getAdOrNull() == null) {
            return
        }
        // Interstitial units are checked in list order. The first ready one is shown under the
        // OpenAd placement, and a successful show ends the method.
        val adUnitIdsInterstitial = AdvertHelper.getInterstitialAdUnitIds()
        if (adUnitIdsInterstitial.isNotEmpty()) {
            val readyAdUnitId = adUnitIdsInterstitial.find {
                AdvertHelper.isAdReady(it)
            }
            if (readyAdUnitId != null) {
                val show =
                    AdvertHelper.getAdInstance(readyAdUnitId, "OpenAd")?.show(placement = "OpenAd") == true
                if (show) {
                    return
                }
            }
        }
        val vipBgOid = AdvertHelper.getAdUnitIds()
        AdvertHelper.showAdIfReadyDefault(vipBgOid, AdType.AppOpen, "OpenAd", true)

        // isNullOrEmpty treats a blank unit id the same as no ready unit, so that case also leads
        // to a reload.
        val bgOrNull = vipBgOid.find { AdvertHelper.isAdReady(it) }
        if (bgOrNull.isNullOrEmpty()) {
            AdvertHelper.loadAdsWithPlacement(placement = "OpenAd")
            // No app-open ad to show: the back-to-app page's family ad, when it has one.
            if (AdRegistry.availableAd("ad_screen_backapp_page") != null) {
                SynerixAd.findValidActivity()?.let { it.startActivity(Intent(it, FamilyScreenAdActivity::class.java)) }
            }
        } else {
            val ad = AdvertHelper.getAdInstance(bgOrNull, placement = "OpenAd")
            ad?.show("OpenAd")
        }
    }

    override fun onSessionEnd() {
    }

    /**
     * Records per-placement show time and counters, user-path flags and first-day counts, then
     * reports an impression to listener and to every registered listener.
     */
    override fun onAdLoaded(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        thirdpartyAdInfo: AdThirdInfo?
    ) {
        // Show time and show counters are only kept for these placements
        val recordShow = when {
            // An Interstitial in InterstitialDownload counts, but one in OpenInterstitialAd does
            // not. A Native in InterstitialBack counts only while the remote flag is on.
            adType == AdType.Interstitial && placement != "OpenInterstitialAd" -> true
            FeatureFlags.getInstance().getBoolean("enable_back_native_int_ad") &&
                adType == AdType.Native && placement == "InterstitialBack" -> true

            adType == AdType.AppOpen && placement == "OpenAd" -> true
            else -> false
        }
        if (recordShow) {
            RemoteConfigs.storeConfig.value[placement] = SystemClock.elapsedRealtime()

            // When the placement has an entry, its second value is reset to its first.
            RemoteConfigs.getPurchaseDatabase()[placement]?.run {
                RemoteConfigs.getPurchaseDatabase()[placement] = Pair(first, first)
            }

            // Lifetime count, read and written under the key placement_TOTAL_TIMES.
            val totalTimes = PrefsHelper.getInt2("${placement}_TOTAL_TIMES") + 1
            PrefsHelper2.putInt2(
                AppContextHolder.getContext(),
                totalTimes,
                "${placement}_TOTAL_TIMES"
            )
            // The daily count is stored as "date|count". If D is today, "D|4" becomes "D|5". An
            // older date restarts at "today|1". A value that does not split into exactly two parts
            // is read as today with 0, so it also writes 1.
            val dailyTimesAndDate =
                PrefsHelper.getString("${placement}_DAILY_TIMES").split("|").takeIf { it.size == 2 }
                    ?.let { Pair(it[0], it[1].toInt()) } ?: Pair(AppUtil.todayDate, 0)
            if (dailyTimesAndDate.first == AppUtil.todayDate) {
                val v = dailyTimesAndDate.second + 1
                PrefsHelper.putString("${placement}_DAILY_TIMES", "${AppUtil.todayDate}|$v")
            } else {
                PrefsHelper.putString("${placement}_DAILY_TIMES", "${AppUtil.todayDate}|1")
            }
        }
        if (adType == AdType.AppOpen && placement == "OpenAd") {
            // Marks, on the elapsed-realtime clock, when the app-open ad was counted.
            UserPathTracker.appOpenTime = SystemClock.elapsedRealtime()
        }

        if (adType == AdType.Interstitial && placement == "InterstitialDownload") {
            // Cleared again in onAdClicked for the same type and placement.
            UserPathTracker.reportNeedPending = true
        }

        // 86400000 ms is 24 hours after the first recorded startup, and only ads within that
        // window are counted.
        if (System.currentTimeMillis() - StartupStats.getFirstStartupTime() < 86400000L) {
            val key = "one_day_see_ad_key"
            val seeAdTimes = AppContextHolder.getContext()
                .getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                .getInt(key, 0) + 1
            PrefsHelper2.putInt2(AppContextHolder.getContext(), seeAdTimes, key)
            // Fires one event each when the count reaches 3, 5 and 7; other counts log nothing.
            val eventKey = when (seeAdTimes) {
                3 -> "one_day_see_ad_3"
                5 -> "one_day_see_ad_5"
                7 -> "one_day_see_ad_7"
                else -> null
            }
            if (eventKey != null) {
                EventAgent.logEvent(eventKey, null)
            }
        }
        lastShownAdUnitId.postValue(adUnitId)

        listener?.onAdImpression(adUnitId, placement, adSource, adType)
        for (l in listeners) {
            l.onAdImpression(adUnitId, placement, adSource, adType)
        }
    }

    override fun onAdLoadFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        elapsedTime: Long,
        throwable: AdLoadFailException?
    ) {
        super.onAdLoadFailed(platform, adType, adUnitId, waterfallId, elapsedTime, throwable)

        for (l in listeners) {
            when (l) {
                else -> {

                }
            }
        }
    }

    override fun onAdDisplayed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        revenue: AdValueInfo?,
        thirdInfo: AdThirdInfo?
    ) {
        // The revenue work below is launched on the app scope, so this callback returns without
        // waiting for it. A null revenue adds 0.
        super.onAdDisplayed(platform, adType, adUnitId, waterfallId, placement, adSource, revenue, thirdInfo)
        AppScopeHolder.appScope.launch {
            val context = AppContextHolder.getContext()
            val value = (revenue?.value ?: 0.0).toFloat()
            // The first four tiers do their own accumulation; the fifth is accumulated inline
            // below.
            AdValueTracker.firstTier.addRevenue(context, value)
            AdValueTracker.secondTier.addRevenue(context, value)
            AdValueTracker.thirdTier.addRevenue(context, value)
            AdValueTracker.fourthTier.addRevenue(context, value)
            val tracker = AdValueTracker.fifthTier
            val key = tracker.prefKey
            var prefs = tracker.prefs
            // The prefs are created on first use and cached on the tracker for later calls.
            if (prefs == null) {
                prefs = context.getSharedPreferences("ad_value_2022", Context.MODE_PRIVATE)
                tracker.prefs = prefs
            }
            if (prefs != null) {
                val saved = prefs.getFloat(key, 0.0f)
                // -999 marks that the threshold event has already been reported
                if (saved == -999.0f) {
                    AppLogger.log(AdInvalidValueMessage(1))
                } else {
                    val total = Ref.FloatRef()
                    // Example: with threshold 1.0, saved 0.8 and value 0.3, the total is 1.1,
                    // which passes the threshold. The event is logged and -999 is stored, and
                    // every later call only logs the invalid-value message.
                    total.element = saved + value
                    if (total.element > tracker.threshold) {
                        AppLogger.log(AdRevenueLogMessage(tracker, value, total))
                        EventAgent.logEvent(tracker.eventName, null)
                        total.element = -999.0f
                    }
                    AppLogger.log(AdRevenueAddLogMessage(value, total))
                    val editor = prefs.edit()
                    editor.putFloat(key, total.element)
                    editor.apply()
                }
            }
        }
    }

    /**
     * Records the user-path node for the placement and reloads ads for the app-open and
     * non-OpenInterstitialAd interstitial placements. It then reports the ad to listener and to
     * every registered listener through onAdClosed.
     */
    override fun onAdClicked(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        elapsedTime: Long,
        thirdInfo: AdThirdInfo?
    ) {
        super.onAdClicked(platform, adType, adUnitId, waterfallId, placement, adSource, elapsedTime, thirdInfo)

        if (placement == "OpenInterstitialAd") {
            UserPathTracker.recordNode(LaunchScene.StartIntAd)
        }
        if (adType == AdType.AppOpen && placement == "OpenAd") {
            UserPathTracker.recordNode(LaunchScene.AppOpenAd)
        }

        if (adType == AdType.Interstitial && placement == "InterstitialDownload") {
            // Clears the flag set in onAdLoaded before this node is recorded.
            UserPathTracker.reportNeedPending = false
            UserPathTracker.recordNode(LaunchScene.DownloadIntAd)
        }
        if (adType == AdType.AppOpen && placement == "OpenAd") {
            // Requests a fresh app-open ad for OpenAd.
            AdvertHelper.loadAdsWithPlacement(placement = placement)
        }
        // Every interstitial placement except OpenInterstitialAd is refilled for its own
        // placement.
        if (adType == AdType.Interstitial && placement != "OpenInterstitialAd") {
            AdvertHelper.loadAdsWithPlacementDefault(placement = placement)
        }

        listener?.onAdClosed(adType, adUnitId, placement)
        for (l in listeners) {
            l.onAdClosed(adType, adUnitId, placement)
        }
    }

    override fun onAdCompleted(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        adSource: String,
        revenue: AdValueInfo?,
        thirdInfo: AdThirdInfo?,
        elapsedTime: Long,
        isLoad: Boolean
    ) {
        super.onAdCompleted(
            platform,
            adType,
            adUnitId,
            waterfallId,
            adSource,
            revenue,
            thirdInfo,
            elapsedTime,
            isLoad
        )
        for (l in listeners) {
            when (l) {
                else -> {

                }
            }
        }
        // Posted after the parent handling, whether or not isLoad is set.
        lastLoadedAdUnitId.postValue(adUnitId)
    }

}

/** Today's date as the daily counters store it. */
private val AppUtil.todayDate: String get() = getTodayDate()
