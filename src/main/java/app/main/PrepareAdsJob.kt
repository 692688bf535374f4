/*
 * Warms up ads after a configured delay. It first preloads the native ad units that allow
 * preloading, then loads the OpenAd placement. Last, it starts MREC banner preloading on a
 * main-thread scope, but only when no native unit is in the Success state.
 */
package app.main

import ads.data.AdState
import ad.core.AdType
import app.advert.AdvertHelper
import app.advert.PreloadMrecBanners
import app.core.AppConfig
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PrepareAdsJob(private val activity: MainActivity) {
    private fun isSuccess(adUnitId: String?): Boolean {
        // A null ad unit id counts as not loaded.
        if (adUnitId == null) return false
        // The tracker's state flow for an ad unit is created on first lookup
        val state = AdvertHelper.getAdTracker()?.adStates
            ?.getOrPut(adUnitId) { MutableStateFlow(AdState.Idle) }
            ?.value
        return state is AdState.Success
    }

    suspend fun run() {
        // The config value is in seconds, so a value of 3 waits 3000 ms. The cast throws if the
        // value is not a Number.
        delay((AppConfig.loginCheck.value as Number).toLong() * 1000L)
        // If there is no tracker, the safe calls skip the whole native preload step.
        AdvertHelper.getAdTracker()?.getAdUnits()?.values?.filter { adUnit ->
            adUnit.adType == AdType.Native
        }?.forEach { adUnit ->
            if (adUnit.preloadEnabled) {
                // Only units with preloadEnabled are loaded here.
                adUnit.getOrLoadAd()
            }
        }
        AdvertHelper.loadAdsWithPlacement("OpenAd")

        val scope = MainScope()
        // MREC banners are preloaded only when no native ad unit has loaded yet
        val shouldLoadMrec = AdvertHelper.getNativeAdUnitIds().none { placement -> isSuccess(placement?.adUnitId) }
        if (shouldLoadMrec) {
            scope.launch(block = PreloadMrecBanners(activity))
        }
    }
}
