package push

import android.content.Intent

object PushConstants {
    @JvmField var fcmToken = ""

    /** Whether the intent carries one of the push actions (see the top-level isDeepLinkIntent). */
    fun isDeepLinkIntent(intent: Intent): Boolean = push.isDeepLinkIntent(intent)
}

fun isDeepLinkIntent(intent: Intent): Boolean {
    val extras = intent.extras
    // Missing extras or a missing action becomes empty, which matches no listed action and yields
    // false.
    val tag = extras?.getString("action") ?: ""
    if (tag == "open_browser" || tag == "open_url" || tag == "open_vip" || tag == "open_feed" || tag == "open_home" || tag == "open_welfare" || tag == "open_floating_guide" || tag == "download_url" || tag == "open_activity") {
        return true
    }
    return false
}
