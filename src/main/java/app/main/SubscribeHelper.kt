/*
 * Holds three process-wide flags, each false by default. They are plain fields, so readers must
 * poll them because nothing is notified when they change.
 */
package app.main

/**
 * Guides the home still owes the user, raised by the main view model: the AI helper's guide when
 * its requests ran out, its reset-coin notice, and the guide after a download that lacked a
 * permission.
 */
object SubscribeHelper {
    @JvmStatic var shouldShowAiHelperGuide = false
    @JvmStatic var shouldShowAiHelperResetCoin = false
    @JvmStatic var shouldShowAfterDownGuide = false
}
