/*
 * Builds a launch intent for a known package, falls back to a web intent, and starts it from any
 * kind of context.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the Instagram app, or Instagram's home page in a browser when the app is missing. A
 * failure to start either is ignored.
 */
fun openInstagram(context: Context) {
    val intent = context.packageManager.getLaunchIntentForPackage("com.instagram.android")
        ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/"))
    // A non-activity context, such as the application, needs NEW_TASK to start an activity.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // Exceptions, for example when no app can handle the web intent, are swallowed and the call
    // does nothing.
    runCatching { context.startActivity(intent) }
}
