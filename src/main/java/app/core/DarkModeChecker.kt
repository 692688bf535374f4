/*
 * Reports whether the system UiModeManager says night mode is on, and logs the mode value it read.
 */
package app.core

import android.app.UiModeManager
import com.android.now.appcontext.AppContextHolder
import kotlin.jvm.internal.Ref
import logging.AppLogger
import timber.log.Timber

object DarkModeChecker {
    fun isSystemDark(): Boolean {
        // The mode is held in an IntRef so the log lambda in DarkModeLogAction can read it. It
        // starts at 1, so if getting the service or reading its mode throws, runCatching swallows
        // the error and the result is false.
        val currentMode = Ref.IntRef()
        currentMode.element = 1
        runCatching {
            val uiModeManager =
                AppContextHolder.getAppContext().getSystemService("uimode") as UiModeManager
            currentMode.element = uiModeManager.nightMode
        }
        AppLogger.log(DarkModeLogAction(currentMode, 0))
        // 2 is UiModeManager.MODE_NIGHT_YES
        return currentMode.element == 2
    }
}
