/*
 * Each run shows the ad_load_failed string through ToastHelper.
 */
package app.core

import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

/** Posted to the UI thread when the ad the user asked for could not be loaded. */
class LoadFailedToastRunnable : Runnable {
    override fun run() {
        ToastHelper.showResText(R.string.ad_load_failed)
    }
}
