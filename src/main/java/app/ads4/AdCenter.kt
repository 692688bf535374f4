package app.ads4

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import ads.data.AdState
import ads.manager.AdManagerBase
import adsdk.AdSdkHolder
import app.advert.AlwaysFalseFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdCenter {
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            scope.launch r@{
                delay(timeMillis = resumeDelay)
                // The session is ended on every foreground. It restarts unless not initialized, no
                // activity passes the placement filter, or an open ad is shown.
                platform?.getRewardTracker()?.onSessionEnd()
                if (initialized) {
                    findValidActivity() ?: return@r
                    if (openAdShown) platform?.getRewardTracker()?.onSessionStart()
                    else {
                        var openAd = false
                        var adUnit = ""
                        // adUnit stays empty when no open-app ad is found.
                        val ad = platform?.findOpenAppAd()?.let {
                            adUnit = it.adUnitId
                            openAd = platform?.canShowAd(adUnit = adUnit, adType = it.adType, position = "OpenAd", fromOpen = true) ?: false
                            it.getOrLoadAd("OpenAd")
                        }
                        if (!openAd) platform?.logAdEvent("ad_start_to_show", adUnit, "OpenAd")
                        if (ad != null && !openAd) {
                            platform?.logAdEvent("ad_success_to_show", adUnit, "OpenAd")
                            ad.show("OpenAd")
                        } else platform?.getRewardTracker()?.onSessionStart()
                    }
                }
            }
        }
    }
    val scope: CoroutineScope = MainScope()
    private var initialized = false
    private var lastShownAt = 0L
    private var lastStartAt = 0L
    private var openAdShown = false
    @get:JvmName("platformValue") @set:JvmName("platformValue") var platform: AdManagerBase? = null
    @get:JvmName("placementIdList") @set:JvmName("placementIdList") var placementIds: List<String>? = null
    private var resumeDelay = 0L

    fun checkMainThread() {
        if (Looper.getMainLooper().thread == Thread.currentThread()) return
        // מחוץ לחוט הראשי: רק מחשבים את תיאור החוט, בלי שימוש בתוצאה
        (Thread.currentThread().toString())
    }

    fun destroy() {
        checkMainThread()
        platform?.let {
            val callbacks = it.weakCallbacks
            it.weakAds.also { ref ->
                ref.values.forEach { weak ->
                    (weak.get())?.let {
                        it.clearAdState()
                        it.hideAd(false)
                        it.adView = null
                        it.isShown = false
                        it.adState?.value = AdState.Idle
                        it.listener = null
                    }
                }
                // Cleared only after the loop so the map is not modified while iterating.
                ref.clear()
            }
            it.pendingRequests.clear()
            // Each reachable callback is destroyed before the map is emptied.
            callbacks.values.forEach { it.get()?.destroy() }.also { callbacks.clear() }
            it.getAdUnits()?.forEach { (_, adUnit1) -> adUnit1.release() }
        }
        platform = null
        // Stops open-ad handling on later foregrounds.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        initialized = false
    }

    fun hideAllAds() {
        checkMainThread()
        platform?.let { platform ->
            platform.weakAds.values.forEach { it.get()?.hideAd(true) }
            // Failures on one container are swallowed so the rest still get emptied and hidden.
            platform.weakCallbacks.values.forEach { it.get()?.let { callback -> callback.containerViews.forEach { ref -> ref.get()?.let { container -> runCatching { container.removeAllViews(); container.visibility = View.GONE } } }; callback.weakListeners.forEach { ref -> ref.get() } } }
        }
    }

    /**
     * Matches when the class name contains any placement id, case-sensitive. Null or empty ids, or
     * an error during the check, accept every activity.
     */
    fun findValidActivity(activity: Activity? = null, filterByPlacement: Boolean = true): Activity? {
        val _activity = activity ?: AppContextHolder.currentActivity() ?: return null
        var contains = true
        if (filterByPlacement) contains = runCatching { placementIds.isNullOrEmpty() || placementIds?.any { _activity.javaClass.name.contains(it, ignoreCase = false) } == true }.getOrDefault(true)
        return _activity.takeIf { contains }
    }

    /**
     * Does nothing after a successful run until destroy. Without a platform it throws before initialized is set,
     * so a later call retries.
     */
    suspend fun init(application: Application, callback: AlwaysFalseFunction) {
        if (initialized) return
        checkMainThread()
        Utils.init(application)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        (platform ?: throw IllegalStateException("Call setPlatform first!")).initialize(callback)
        initialized = true
    }

    // ---- what the app and the ads call (also as SynerixAd, AdSdk, AdsSdk ...) ----

    /** The ad manager App hands over: its listeners and the ads it has loaded. */
    var adManager: AdSdkHolder.AdSdkManager? = null

    /** When the app last went to the background with ads loaded (elapsedRealtime); 0 if not yet. */
    var stoppedAt: Long = 0L

    /** Time spent in the background while ads were loaded. */
    var backgroundMillis: Long = 0L

    fun getPlatform(): AdManagerBase? = platform

    fun setPlatform(platform: AdManagerBase?) {
        this.platform = platform
    }

    /** The manager, or null before one was set. */
    fun getAdOrNull(): AdManagerBase? = platform

    fun getPlacementIds(): List<String>? = placementIds

    fun setPlacementIds(ids: List<String>?) {
        placementIds = ids
    }

    /** How long after the app returns to the foreground the app-open ad is tried. */
    fun setResumeDelay(millis: Long) {
        resumeDelay = millis
    }

    /** Whether the foreground return leaves the app-open ad to the app's own listener. */
    fun setOpenAdShown(shown: Boolean) {
        openAdShown = shown
    }

    suspend fun start(application: Application, callback: AlwaysFalseFunction) {
        init(application, callback)
    }

    /** The newest live activity of the app among the [depth] most recent ones. */
    fun findValidActivity(depth: Int): Activity? =
        ActivityTracker.findValidActivity(depth)?.let { findValidActivity(it) }

    fun findActivity(depth: Int): Activity? = findValidActivity(depth)

    fun getTopActivity(depth: Int): Activity? = findValidActivity(depth)

    fun topActivity(): Activity? = findValidActivity()

    fun currentActivity(): Activity? = findValidActivity()

    fun getActivity(): Activity? = findValidActivity()
}

/** The platform's show gate as the app-open check asks it; true means the ad must not show. */
private fun AdManagerBase.canShowAd(adUnit: String, adType: ad.core.AdType, position: String, fromOpen: Boolean): Boolean =
    canShowAd(adUnit, adType, position, fromOpen)
