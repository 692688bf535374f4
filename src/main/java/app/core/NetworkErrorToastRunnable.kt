/*
 * Each run shows the please_check_your_network string through ToastHelper.
 */
package app.core

import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

/** Posted to the UI thread when an action needs the network and there is none: tells the user. */
class NetworkErrorToastRunnable : Runnable {
    override fun run() {
        ToastHelper.showResText(R.string.please_check_your_network)
    }
}
