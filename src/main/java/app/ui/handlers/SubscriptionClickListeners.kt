/*
 * Two click listeners for the subscription screen, each holding the activity it acts on.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/** Opens the store's subscription page, where the user can cancel the app's subscription. */
class CancelSubscriptionClick(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The running app's package name goes into the link, so the store page matches this
        // installed app.
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}")
        // runCatching swallows failures such as having no app that can open the link, so the tap
        // then does nothing.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }
}

/** The title bar of the subscription screen doubles as its back button. */
class TitleClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
