package app.notification

import android.content.Intent

/** Whether this intent was opened from a push (it carries one of the push actions). */
fun Intent.isDeepLinkIntent(): Boolean = push.isDeepLinkIntent(this)
