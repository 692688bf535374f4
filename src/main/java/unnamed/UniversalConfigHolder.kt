/*
 * Holds the app's bridge for universal dialogs; it stays null until startup sets it.
 */
package unnamed

import universal.UniversalBridge

/** The app's hooks for the universal dialog, set at startup. */
object UniversalConfigHolder {
    @JvmStatic
    var config: UniversalBridge? = null
}
