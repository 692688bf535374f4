/*
 * Shows the wallpaper success toast only when show is true, then always hands show on to the
 * callback.
 */
package app.core

import app.main.ActivityLambda
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

internal class ChangeWallpaperContinuation(
    private val show: Boolean,
    private val callback: ActivityLambda
) {
    operator fun invoke() {
        if (show) {
            ToastHelper.showResText(R.string.text_wallpaper_success)
        }
        callback(show)
    }
}
