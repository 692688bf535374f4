/*
 * A function object whose result depends on kind: either a private SharedPreferences object or a
 * fixed log text.
 */
package app.util2

import android.content.Context
import com.android.now.appcontext.AppContextHolder

/**
 * R8 merged two small lambdas here, chosen by [kind]: 0 opens the "app_prefs" preferences that
 * AppPrefsUtil reads and writes; 1 is the release log line of the flipper ad view.
 */
class LoadingEvent(private val kind: Int) : () -> Any? {
    /**
     * Every kind other than 0 gives the log text, not only 1.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AppContextHolder.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        else -> "FlipperAdView: release"
    }
}
