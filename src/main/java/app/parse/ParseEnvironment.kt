/*
 * Fills AppConfig.app from the context holder only when it is unset, so repeated calls are
 * harmless and an application already set is never replaced.
 */
package app.parse

import app.config3.AppConfig
import com.android.now.appcontext.AppContextHolder

/** Makes sure the page parsers have the application before a load that runs outside a parse. */
object ParseEnvironment {
    fun prepare() {
        if (AppConfig.app == null) {
            AppConfig.app = AppContextHolder.getContext()
        }
    }
}
