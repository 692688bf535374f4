/*
 * Races the ad load against the progress bar's timeout. The outcome is one of three: show the ad
 * now, leave it for the home to show, or do nothing. startTime is used only to log how long the
 * load took.
 */
package app.callback2

import android.os.SystemClock
import app.advert.AdvertHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

/**
 * Loads the opening interstitial while the start page's progress bar runs, for at most [load]'s
 * timeout (the bar's duration). An ad that comes in time shows over the start page, which then
 * moves on, unless delayed showing is on: then the home shows it once the bar ends
 * (ProgressEndListener). Without an ad the bar's end moves on.
 */
class ColdStartSplashAdLoader(private val activity: StartupActivity) {

    suspend fun load(timeout: Long, startTime: Long) {
        // Gives null when no ad arrives within timeout; the load itself is cancelled then.
        val ad = withTimeoutOrNull(timeout) {
            AdvertHelper.awaitAdToLoad(AdvertHelper.getAdUnitIdsForType(), PLACEMENT)
        }
        AppLogger.debug { "splash ad loaded=${ad != null} in ${SystemClock.elapsedRealtime() - startTime} ms" }
        // With delayed showing on, a loaded ad is left for the home to show.
        if (ad == null || AdvertHelper.isDelayShowAd()) {
            return
        }
        withContext(Dispatchers.Main) {
            // isFinishing is checked because the bar may have ended and moved on while the ad
            // loaded. When show returns false, the start page stays and the bar's end moves on.
            if (!activity.isFinishing && ad.show(PLACEMENT)) {
                // Records on the activity that the splash ad was shown.
                activity.splashAdState = "1"
                StartupActivity.navigateNext(activity, 0L, 1)
            }
        }
    }

    companion object {
        /**
         * The same placement name is used both to load and to show the ad.
         */
        const val PLACEMENT = "OpenInterstitialAd"
    }
}
