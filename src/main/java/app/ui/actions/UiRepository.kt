/*
 * Singleton that gathers UI-facing queries and actions. It offers trimmed StateFlows of profiles
 * and download tasks, checks whether a url is already cached or downloaded, and checks quota and
 * ad skipping. It also logs one-time events, starts the floating download button flow and makes
 * interstitial requests. Url lookups read the latest value of DownloadManager.taskListState, and
 * loadMediaInfo falls back to the media database. For entitled users and blocked cases,
 * interstitial requests end early with false sent to the callbacks. Otherwise a new request first
 * tears down any pending one and gets the listener last stored by setProfile.
 */
package app.ui.actions

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import app.ads.events.AdEventReporter
import app.ads.hooks.AdHooks
import ad.interstitial.InterstitialRequest
import ad.interstitial.dismissSafely
import purchase.hasAnyEntitlement
import app.core.PrefsHelper2
import app.download.EventAgent
import app.download.UrlKeys
import app.download.UrlNormalizer
import app.download3.DownloadManager
import app.download3.InsProfilesHolder
import app.download4.DownloadTask
import media.files.FileUtils
import app.floating.FloatEvent
import app.util.mustEmit
import app.ui.handlers.ChangeListener
import logging.AppLogger
import app.init2.AppScopeHolder
import app.session.UserSession
import app.ui.components.DownloadScene
import app.floating2.FloatingDownloadManager
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

object UiRepository {

    @JvmField
    var profile: ChangeListener? = null

    /**
     * Logs each change before storing it; null clears the listener.
     */
    fun setProfile(profile: ChangeListener?) {
        AppLogger.d {
            "profile set: $profile"
        }
        this.profile = profile
    }

    /**
     * Holds at most 16 profiles. Because sharing is lazy in the app scope, mapping starts on first
     * collection and the value is emptyList until then.
     */
    val userProfiles: StateFlow<List<InsUserProfile>> = InsProfilesHolder.profilesFlow.map { profiles ->
        profiles.take(16)
    }.stateIn(AppScopeHolder.appScope, SharingStarted.Lazily, emptyList())

    /**
     * The first 8 download tasks.
     */
    val mediaInfoList: StateFlow<List<DownloadTask>> = DownloadManager.taskListState.map {
        // With 3 tasks the loop copies all 3 and stops at index 3; with 20 tasks it copies indices
        // 0 to 7.
        val size = it.size
        val result = mutableListOf<DownloadTask>()
        val maxCount = 8
        for (i in 0 until maxCount) {
            if (i < size) {
                result += it[i]
            } else break
        }
        result
    }.stateIn(AppScopeHolder.appScope, SharingStarted.Lazily, emptyList())

    @Suppress("UNCHECKED_CAST")
    fun findCachedMediaInfo(url: String): DownloadTask? {
        // The latest task list, or null before the first one, which means no match.
        val list = DownloadManager.taskListState.replayCache.firstOrNull()
        list ?: return null
        // toList scans a copy of the list, so the loop does not walk the list object it was given.
        for (task in list.toList()) {
            val sourceUrl = task.mediaInfo.source
            // A url carrying the _synerix# marker, on either side, never matches. Exact equality is
            // tried before the normalized comparison.
            if (!url.contains("_synerix#") && !sourceUrl.contains("_synerix#")) {
                if (url == sourceUrl) return task
                // The first task in list order that matches wins, even if a later task is an exact
                // match.
                if (UrlNormalizer.normalize(url) == UrlNormalizer.normalize(sourceUrl)) {
                    return task
                }
            }
        }
        return null
    }

    /**
     * Cuts the url off at the "_synerix#" marker.
     */
    fun normalizeUrl(sourceUrl: String): String {
        // For example, "a_synerix#x" becomes "a". A url without the marker comes back unchanged.
        var r = sourceUrl
        val i = r.indexOf("_synerix#")
        if (i != -1) {
            r = r.substring(0, i)
        }
        return r
    }

    fun loadMediaInfo(context: Context?, url: String?): DownloadTask? {
        url ?: return null
        context ?: return null
        // An empty url skips both the cache and the database and returns null.
        if (url.isNotEmpty()) {
            findCachedMediaInfo(url)?.let { return it }
            // On a cache miss the database row for this exact url is loaded; if there is none, the
            // method falls through to null.
            val media = MediaInfoDatabase2.getInstance(context).mediaInfoDao().get(url)
            media?.let {
                // The stored type single_photo is rewritten to photo on the loaded object before
                // the task is built.
                if (it.type == "single_photo") {
                    it.type = "photo"
                }
                // The new task gets every link stored under the same source url.
                val linkList = MediaInfoDatabase2.getInstance(context).linkInfoDao().getBySource(url)
                return DownloadTask(it).also { task ->
                    task.links.addAll(linkList)
                }
            }
        }
        return null
    }

    /**
     * Whether a cached task has a link to this url whose local file still exists.
     */
    @Suppress("UNCHECKED_CAST")
    fun isDownloaded(context: Context, url: String): Boolean {
        // Urls are compared by UrlKeys.of on both sides, so urls that map to the same key count as
        // equal.
        val key = UrlKeys.of(url)
        val list = DownloadManager.taskListState.replayCache.firstOrNull()
        var found: DownloadTask? = null
        if (list != null) {
            for (task in list.toList()) {
                var exists = false
                val iterator = task.links.iterator()
                while (iterator.hasNext()) {
                    val info = iterator.next()
                    // Only the first link with a matching key is checked in each task. If its file
                    // is missing, the scan moves on to the next task.
                    if (TextUtils.equals(UrlKeys.of(info.url), key)) {
                        exists = FileUtils.fileExists(context, info.localFilePath)
                        AppLogger.d { "isDownloaded exists: $exists" }
                        break
                    }
                }
                if (exists) {
                    found = task
                    break
                }
            }
        }
        // Before the first task list is emitted, the result is false.
        return found != null
    }

    /**
     * True when a task in the current list matches by exact or normalized url; local files are not
     * checked.
     */
    fun isCached(url: String): Boolean {
        return findCachedMediaInfo(url) != null
    }

    /** Same as [isDownloaded]. */
    fun isDownloadedLocally(context: Context, url: String): Boolean = isDownloaded(context, url)

    private val liveWallpaperSupport = lazy(LazyConfigProvider(0))

    /**
     * Whether a video can be set as the wallpaper: the device must support live wallpapers. The
     * check runs once, on first use.
     */
    fun isWallpaperOn(): Boolean = liveWallpaperSupport.value as Boolean

    /**
     * Once confirmed, the session counts as available even after its remaining count drops to 0.
     * The first check that sees a positive count sets confirmed.
     */
    val isQuotaAvailable: Boolean
        get() {
            val state = UserSession.current()
            if (state.confirmed) {
                return true
            }
            val available = state.remainingCount() > 0
            if (available) {
                state.confirmed = true
            }
            return available
        }

    fun shouldSkipAds(): Boolean {
        // Users with an entitlement skip ads, and so do users with no quota left.
        return hasAnyEntitlement() || !isQuotaAvailable
    }

    fun logOnceEvent(gateKey: String, eventName: String, params: Bundle?) {
        val context = App.instance ?: return
        // The gate flag is written before the event is logged, so each gateKey logs at most once
        // for the stored preferences. Without an App instance nothing happens.
        val logged = PrefsHelper2.getBoolean2(context, gateKey, false)
        if (!logged) {
            PrefsHelper2.putBoolean2(context, gateKey, true)
            EventAgent.logEvent(eventName, params)
        }
    }

    /** Opens the floating download button; [url] is the caller's source (the notice and permission dialogs log it), not a link to parse. */
    fun openDownloadFlow(activity: Context, url: String?) {
        // If the floating button is already visible, it gets a TYPE_HISTORY event and no new flow
        // starts.
        if (FloatingDownloadManager.floatingVisible.value) {
            mustEmit(FloatingDownloadManager.floatEvents, FloatEvent.TYPE_HISTORY)
            return
        }
        // During the trial the notice dialog is skipped and overlay permission is requested at
        // once, with a callback that shows the button at CENTER.
        if (HvlaFloatingTrialManager.trialState.value.isInTrial) {
            AppLogger.d { "HvlaAds:: skip overlay permission while in trial" }
            FloatingDownloadManager.requestOverlayPermission(activity, url) {
                FloatingDownloadManager.showFloating(
                    activity,
                    DownloadScene.DIRECTLY,
                    "",
                    "start",
                    FloatingDownloadManager.FloatPosition.CENTER
                )
            }
            return
        }
        val h = Settings.canDrawOverlays(activity)
        val isPie = FloatingDownloadManager.isNotPie()
        AppLogger.d { "openDownloadFlow h: $h isPie: $isPie" }
        // TYPE_BUTTON is emitted whenever overlays are allowed, even when the notice dialog
        // follows.
        if (h) {
            mustEmit(FloatingDownloadManager.floatEvents, FloatEvent.TYPE_BUTTON)
        }
        // The notice dialog is shown, and the flow stops, when overlays are not allowed or when an
        // unentitled user gets false from isNotPie. For example, allowed overlays, no entitlement
        // and isNotPie true go on to the permission request.
        if ((!hasAnyEntitlement() && !isPie) || !h) {
            FloatingDownloadManager.showNoticeDialog(activity, url)
            return
        }
        FloatingDownloadManager.requestOverlayPermission(activity, url) {
            FloatingDownloadManager.showFloating(
                activity,
                DownloadScene.DIRECTLY,
                "",
                "start",
                FloatingDownloadManager.FloatPosition.CENTER
            )
        }
    }

    /**
     * The interstitial request still waiting; each new request replaces it.
     */
    private var pendingInterstitial: InterstitialRequest? = null

    fun showBrowserInterstitial() {
        if (hasAnyEntitlement()) {
            return
        }
        // Uses the default canLoad and passes no callbacks.
        requestInterstitial("InterstitialBrowser")
    }

    /**
     * [requestInterstitial] for callers that give only the placement and the callbacks for when
     * the ad shows and when it is over. [defaults], the mask of the arguments such callers left
     * at their defaults, changes nothing here.
     */
    @JvmStatic
    fun requestInterstitialWithDefaults(
        adUnitId: String,
        onShown: ((Boolean) -> Unit)? = null,
        onAdFinished: ((Boolean) -> Unit)? = null,
        defaults: Int = 0,
    ) {
        // adUnitId becomes the placement and onAdFinished becomes onFinish; onResult stays null.
        requestInterstitial(adUnitId, onShown = onShown, onFinish = onAdFinished)
    }

    fun requestInterstitial(
        placement: String,
        canLoad: Boolean = true,
        adRequestType: Int? = null,
        onShown: ((Boolean) -> Unit)? = null,
        onResult: ((Boolean) -> Unit)? = null,
        onFinish: ((Boolean) -> Unit)? = null
    ) {
        // For entitled users AdHooks.onPurchased runs first, and then the next check sends false
        // to all three callbacks.
        if (hasAnyEntitlement()) {
            AdHooks.onPurchased?.invoke()
            AppLogger.d { "skip ad: purchased" }
        }
        // 购买直接返回
        if (hasAnyEntitlement()) {
            onShown?.invoke(false)
            onResult?.invoke(false)
            onFinish?.invoke(false)
            return
        }

        // Request type 1 never creates a request. Each early exit calls onShown, onResult and
        // onFinish in that order, each with false.
        if (adRequestType == 1) {
            onShown?.invoke(false)
            onResult?.invoke(false)
            onFinish?.invoke(false)
            return
        }

        // Only the InterstitialBack placement checks shouldSkipAds, so only it also stops when the
        // quota is used up.
        if (placement == "InterstitialBack" && shouldSkipAds()) {
            onShown?.invoke(false)
            onResult?.invoke(false)
            onFinish?.invoke(false)
            return
        }
        if (!canLoad) {
            onShown?.invoke(false)
            onResult?.invoke(false)
            onFinish?.invoke(false)
            return
        }

        // 如果有旧请求在等，先清掉避免重复
        pendingInterstitial?.let { req ->
            req.loadingDialog?.dismissSafely()
            // The old show task is removed from the main handler and AdEventReporter.listener is
            // cleared before the new request is built.
            App.mainHandler.removeCallbacks(req.showTask)
            AdEventReporter.listener = null
        }

        // The profile listener passed in is whatever setProfile stored last, which may be null.
        pendingInterstitial = InterstitialRequest(placement, profile, onShown, onResult, onFinish)
    }
}
