/*
 * Loads one ad through the subclass's fetchAd inside a retry loop, reporting each request and its
 * outcome to the platform manager's reporter. Each attempt may first wait for the platform's
 * loading state to succeed. The first non-null ad goes to onAdLoaded, is reported as completed and
 * is returned. Only a load failure on the final attempt escapes, after onAdFailed and a failure
 * report.
 */
package ad.core

import android.content.Context
import android.os.SystemClock
import ads.manager.AdManagerBase
import ads.data.isSuccess
import ads.manager.adPlatform
import ads.manager.adReporter
import app.ads.listener.*
import com.synerix.android.basead3.exception.AdLoadFailException
import flows.awaitOnFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * 广告加载工厂抽象类
 */
abstract class AdFactory<out T : Ad>(
    val adPlatform: AdManagerBase,
    val adType: AdType,
) {
    suspend fun load(
        context: Context,
        adId: String,
        placement: String,
        maxRetries: Int,
        requireLoadSuccess: Boolean,
        onAdLoaded: (T) -> Unit,
        onAdFailed: (Throwable) -> Unit,
    ): T? {
        var requestTimestamp: Long = 0
        // Runs at most maxRetries attempts, so a count of zero or less skips the loop and returns
        // null; cancellation is checked before each attempt.
        repeat(maxRetries) { attempt ->
            if (!coroutineContext.isActive) {
                return null
            }

            if (!requireLoadSuccess) {
                // 等待平台加载状态就绪
                adPlatform.loadingState.filter { it.isSuccess() }.awaitOnFlow()
            }

            val platformName = adPlatform.adPlatform.name
            // Reset on every attempt, so a reported duration covers only the attempt being
            // reported.
            requestTimestamp = SystemClock.elapsedRealtime()
            adPlatform.adReporter.onAdRequest(
                platformName, adId, placement, adType
            )

            val ad = runCatching {
                fetchAd(context, adId, placement)
            }.getOrElse { err ->
                // 仅在最后一次尝试的加载失败时上报并抛出
                if (attempt == maxRetries - 1 && err is AdLoadFailException) {
                    onAdFailed(err)
                    val duration = SystemClock.elapsedRealtime() - requestTimestamp
                    adPlatform.adReporter.onAdLoadFailed(
                        adPlatform = platformName, adType = adType, unitId = adId, placement = placement,
                        duration = duration, exception = err
                    )
                    throw err
                }
                // Errors on earlier attempts, and errors of other types on the last one, are
                // dropped and the loop moves on; the last case ends with null.
                return@repeat
            }

            if (ad == null) {
                return@repeat
            }

            onAdLoaded(ad)
            // Flags an ad that came from a retry, e.g. attempt index 1 of 3 gives true.
            val deferred = attempt > 0

            val networkName = if (ad is BaseAd) {
                ad.network?.name ?: "Unknown"
            } else {
                "Unknown"
            }

            val duration = SystemClock.elapsedRealtime() - requestTimestamp
            adPlatform.adReporter.onAdCompleted(
                adPlatform = platformName,
                adType = adType,
                unitId = adId,
                placement = placement,
                acps = networkName,
                showStatus = when (ad) {
                    is BaseAd -> ad.showState
                    else -> null
                },
                loadStatus = when (ad) {
                    is BaseAd -> ad.loadState
                    else -> null
                },
                duration = duration,
                isDeferredAd = deferred
            )
            return ad
        }
        return null
    }

    /**
     * A null return counts as a failed attempt; an AdLoadFailException is only reported and
     * rethrown on the last attempt.
     */
    protected abstract suspend fun fetchAd(context: Context, adId: String, placement: String): T?

    /** The platform manager, under the name the format loaders use. */
    val adPlatformImpl: AdManagerBase get() = adPlatform
}
