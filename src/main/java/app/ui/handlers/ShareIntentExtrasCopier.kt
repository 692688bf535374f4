/*
 * Copies the landing activity's intent extras and data Uri onto a given Intent. Missing extras add
 * an empty Bundle, and missing data leaves the target's data as it was.
 */
package app.ui.handlers

import android.content.Intent
import android.os.Bundle
import selnevia.instagram.video.downloader.photo.view.activity.ShareLandingActivity

class ShareIntentExtrasCopier(private val activity: ShareLandingActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(activity.intent?.extras ?: Bundle())
        val data = activity.intent?.data
        if (data != null) {
            intent.data = data
        }
    }
}
