/*
 * Runs the cold-start splash decision in two stages: load() waits on billing readiness and on
 * UniqueIdHelper off the main thread, then switches to Main and hands off to AdDisplayStep.
 * AdDisplayStep picks one outcome: an open interstitial with a timed progress bar and a background
 * load, a fallback family ad view, or a plain delayed navigation. Each ad branch records its daily
 * show count through AdvertHelper before showing anything. The interstitial branch leaves
 * navigation to ProgressEndListener when the animation ends, while the family ad branch leaves it
 * to the view's callback.
 */
package app.callback2

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.adregistry.AdRegistry
import app.advert.AdvertHelper
import app.core.StartupStats
import app.core2.AppDependencies
import app.download.EventAgent
import app.task.PerformanceTier
import app.unique.UniqueIdHelper
import ads.settings.AdConfigs
import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.hasAnyEntitlement
import push.PushConstants
import welfare.WelfareManager

class ColdStartAdsLoader(private val activity: StartupActivity) {

    /**
     * The latch wait blocks the calling thread, which is why the UI work is moved to
     * Dispatchers.Main afterwards instead of running here.
     */
    suspend fun load() {
        val startTime = SystemClock.elapsedRealtime()
        // 1) 等待外部依赖（Billing/UniqueIdHelper）就绪，各最多等待 3 秒；Billing 等待失败时只上报异常
        val billingDataSource = PurchaseManager.billingDataSource()
        // A timed-out await returns false, and that result is ignored, so only a thrown exception
        // such as an interruption reaches onFailure and gets logged.
        runCatching {
            billingDataSource.readyLatch.await(3000L, TimeUnit.MILLISECONDS)
        }.onFailure { e ->
            AppDependencies.getSecondaryStore()?.logError(e) { "billing not ready at start" }
        }
        UniqueIdHelper.waitDeliveryCompleted(3000L)
        // The elapsed time covers both waits of up to 3 s each, so the total can pass 5 s; for
        // example, a 3000 ms billing wait plus a 2100 ms id wait gives 5100 ms and logs
        // startup_wait_timeout.
        if (SystemClock.elapsedRealtime() - startTime > 5000) {
            EventAgent.logEvent("startup_wait_timeout", null)
        }

        // 2) 切换到主线程执行广告展示、进度条等 UI 逻辑
        withContext(Dispatchers.Main) {
            AdDisplayStep(activity).showAd()
        }
    }

    /**
     * 开屏广告的展示逻辑，
     * 根据条件判断是否直接跳转到下一个页面，否则展示开屏插屏广告（含进度条动画及加载）或家族广告。
     */

    class AdDisplayStep(private val activity: StartupActivity) {
        /**
         * Checks run in order: entitlement, then notification or deep link, then the interstitial
         * block reason, then the family ad. Any path that does not return early falls through to
         * the default navigation at the bottom.
         */
        suspend fun showAd() {
            // Paid users skip all startup ads
            if (!hasAnyEntitlement()) {
                // Skip the opening ad when notifications are enabled or the app was opened from a push
                val notificationEnabled = WelfareManager.awaitNotificationEnabled()
                if (!notificationEnabled && !PushConstants.isDeepLinkIntent(activity.intent)) {
                    // The safe cast gives null when the splash config is not a FullScreenAdConfig,
                    // and the timeout then falls back to 12000 ms.
                    val adConfig = lazyOf(AdConfigs.splashConfig.value as? FullScreenAdConfig)
                    adConfig.value?.adType

                    // Check if the daily display limit has been reached
                    val blockReason = AdvertHelper.getShowBlockReason(
                        adConfig.value,
                        "open_interstitial_ad_record",
                        "OpenInterstitial"
                    )

                    // Event tracking: open interstitial advertisement display check
                    EventAgent.logEvent(
                        "splash_ad_check",
                        bundleOf(
                            "ad_platform" to AdvertHelper.getAdPlatform()?.name,
                            "reason" to blockReason
                        )
                    )
                    // An empty reason means the ad may be shown; a non-empty reason is the same
                    // string already sent in splash_ad_check.
                    if (blockReason.isEmpty()) {
                        // Show open interstitial advertisement
                        AdvertHelper.updateDailyShowCount(
                            "open_interstitial_ad_record",
                            "OpenInterstitial"
                        )

                        // -- Initialization progress
                        activity.binding.progressBar.visibility = View.VISIBLE
                        activity.binding.tvProgress.visibility = View.VISIBLE
                        // The text starts at 0 so the label matches the empty bar before the first
                        // animation update.
                        activity.binding.tvProgress.text = activity.getString(R.string.loading_xx, 0)

                        // Total estimated duration (in milliseconds): the configured timeout of the opening screen advertisement (default 12s); also used as the advertisement loading timeout so it matches the progress bar animation duration.
                        val totalEstimatedDuration =
                            (adConfig.value?.timeoutSeconds?.toInt()?.times(1000L) ?: 12000L)

                        // Progress bar animation
                        val animator = ObjectAnimator.ofInt(
                            activity.binding.progressBar,
                            "progress",
                            activity.binding.progressBar.max
                        ).apply {
                            // The duration is timeoutSeconds times 1000, for example 8 giving 8000
                            // ms, or 12000 ms when the config or its timeout is null. The same
                            // value is the load timeout, so the bar reaches max exactly when the
                            // load times out.
                            duration = totalEstimatedDuration
                            interpolator = LinearInterpolator()
                            // Navigation in this branch happens when this listener sees the
                            // animation end, not when the load completes.
                            addListener(ProgressEndListener(activity))
                            addUpdateListener(LoadingTextUpdater(activity))
                        }
                        animator.start()
                        // The running animator is stored on the activity after start, so it can be
                        // reached from there.
                        activity.progressAnimator = animator

                        // Taken after the animation starts and passed to the loader as startTime,
                        // so load timing is measured from this point.
                        val loadStartTime = SystemClock.elapsedRealtime()
                        EventAgent.logEvent(
                            "splash_ad_load_start",
                            bundleOf(
                                "ad_platform" to AdvertHelper.getAdPlatform()?.name,
                                "ad_type" to "Interstitial",
                                "first_launch" to StartupStats.isFirstStartup().toString(),
                                "startup_delay_show" to AdvertHelper.isDelayShowAd().toString()
                            )
                        )

                        // The load runs in lifecycleScope and is cancelled when the activity is
                        // destroyed.
                        activity.lifecycleScope.launch {
                            // The loader is launched, not awaited, so showAd returns while the ad
                            // is still loading.
                            ColdStartSplashAdLoader(activity)
                                .load(
                                    timeout = totalEstimatedDuration,
                                    startTime = loadStartTime
                                )
                        }
                        // The return skips both the family ad fallback and the default navigation
                        // below.
                        return
                    }

                    // Not displayed due to restrictions
                    activity.splashAdState = "2"

                    // Fall back to the family ad of the startup page
                    val valbeFen = AdRegistry.findPlacement("ad_screen_startup_page")?.ads?.firstOrNull()
                    // The fallback needs a placement with at least one ad and an empty block
                    // reason under its own record key, separate from the interstitial count.
                    if (valbeFen != null && AdvertHelper.getShowBlockReason(
                            AdConfigs.valbeFenConfig.value,
                            "open_family_ad_record",
                            "OpenValbeFen"
                        ).isEmpty()
                    ) {
                        AdvertHelper.updateDailyShowCount("open_family_ad_record", "OpenValbeFen")
                        activity.binding.valbeFenView.visibility = View.VISIBLE
                        // Pushes the view down by the status bar height so it starts below the
                        // status bar.
                        activity.binding.valbeFenView.applyTopOffset(com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity))
                        // The callback navigates with no delay; the third argument is 3 here, 2 on
                        // the default path and 1 from ProgressEndListener.
                        activity.binding.valbeFenView.bind(
                            valbeFen,
                            "ad_screen_startup_page",
                            "StartUp",
                            { StartupActivity.navigateNext(activity, 0L, 3) }
                        )
                        // The return stops the default navigation, so leaving this page depends on
                        // the view invoking its callback.
                        return
                    }
                }
            }

            // Navigation delay: the configured startup delay if positive, otherwise 500ms (1000ms when PerformanceTier.isDegraded())
            val configuredDelay = activity.startupDelayMillis.takeIf { it > 0L }
            // For example, a configured delay of 2000 ms is used as is, while 0 gives 500 ms, or
            // 1000 ms when PerformanceTier.isDegraded() is true.
            val delay = configuredDelay ?: if (!PerformanceTier.isDegraded()) 500L else 1000L
            StartupActivity.navigateNext(activity, delay, 2)
        }
    }
}
