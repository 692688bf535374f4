/*
 * Loads an app open ad through the Google Mobile Ads SDK as a suspending call. It bridges the
 * SDK's load callback into a coroutine and wraps the result with a four-hour validity window.
 */
package ads.appopen

import android.content.Context
import android.text.format.DateUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import ad.core.AdFactory
import ad.core.AdType
import kotlinx.coroutines.suspendCancellableCoroutine
import ads.manager.AdManagerBase

class AppOpenAdLoader(
    adPlatformImpl: AdManagerBase,
    adType: AdType,
) : AdFactory<AppOpenAdWrapper>(adPlatformImpl, adType) {

    /**
     * Four hours is 14,400,000 ms; the load callback passes it to each wrapper it builds as the
     * wrapper's validity limit.
     */
    val cacheDurationMillis = 4 * DateUtils.HOUR_IN_MILLIS

    override suspend fun fetchAd(
        context: Context,
        adUnitId: String,
        placement: String,
    ): AppOpenAdWrapper {
        val adRequest = AdRequest.Builder().build()
        return suspendCancellableCoroutine {
            AppOpenAd.load(
                context,
                adUnitId,
                adRequest,
                AppOpenLoadCallback(it, this, adUnitId, placement)
            )
            it.invokeOnCancellation(NoOpCancelHandler())
        }
    }

}
