/*
 * Reads developer switches from the "dev_settings" SharedPreferences of the app context.
 */
package app.devtools

import com.android.now.appcontext.AppContextHolder

/**
 * Switches of the developer screen (debuggable builds only; the screen itself is loaded by name and
 * isn't part of this build), kept in the "dev_settings" preferences. Each is off unless set there.
 */
object DevSettings {
    /**
     * A getter rather than a stored value, so the preferences are fetched again on every switch
     * read.
     */
    private val prefs
        get() = AppContextHolder.getAppContext().getSharedPreferences("dev_settings", 0)

    /** Whether the download interstitial's "enough downloads first" rule is skipped. */
    fun isDownloadInterceptSkipped(): Boolean = prefs.getBoolean("skip_download_intercept", false)
}
