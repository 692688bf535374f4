/*
 * Answers whether an app tooltip covers an activity; the check returns false for every activity.
 */
package tooltip

import android.app.Activity

/**
 * Whether one of the app's tooltips is on screen over [activity], so that another popup doesn't
 * cover it. No screen of this app shows a tooltip over the paywall, so nothing is ever showing
 * there.
 */
object TooltipChecker {
    fun isTooltipShown(activity: Activity): Boolean = false
}
