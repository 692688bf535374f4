/*
 * Sends every widget tap through one function. Each click action class passes its own fixed action
 * string to openFromWidget, which stores it in WidgetUtils.pendingUrl, logs a "widget_click" event
 * and then opens either the home directly or the startup page. TopBarLambda wraps the 2x1 widget's
 * content in a lambda that Glance can compose.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.glance.GlanceComposable
import androidx.glance.layout.ColumnScope
import app.analytics.Analytics
import app.init2.TaskStackChecker
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * Opens the app for a widget [action]: the home at once when the app's task is running, else the
 * startup page, which hands the action on to the home ("key_main_action").
 */
internal fun openFromWidget(context: Context, action: String) {
    // Set before logging, because the event reads its "type" value from pendingUrl.
    WidgetUtils.pendingUrl = action
    Analytics.logEvent(
        "widget_click",
        Bundle().apply {
            putString("type", WidgetUtils.pendingUrl)
        }
    )
    // This branch only picks the first screen. The action reaches the home either as the extra
    // below or through openStartup.
    if (TaskStackChecker.hasAppTask(context)) {
        val intent = Intent(context, MainActivity::class.java)
        // The home reads the action from this key; for example, a download tap puts
        // "action_download".
        intent.putExtra("key_main_action", action)
        // Required because a widget's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } else {
        WidgetUtils.openStartup(context, action)
    }
}

/** The "download" row of the widgets: opens the app to download a link. */
class DownloadClickAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        openFromWidget(context, "action_download")
    }
}

/** The "batch download" card of the 4x2 widget. */
class BatchDownloadClickAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        openFromWidget(context, "action_batch_download")
    }
}

/** The "browser download" card of the 4x2 widget. */
class BrowserDownloadClickAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        openFromWidget(context, "action_browser_download")
    }
}

/** The 2x1 widget's content: the download row alone. */
fun TopBarLambda(context: Context): @GlanceComposable @Composable ColumnScope.() -> Unit =
    { Widget2x1Content(context) }
