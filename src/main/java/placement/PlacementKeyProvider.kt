/*
 * Reads the placement key from the activity's intent on each call. A missing intent or a missing
 * extra gives ad_screen_backapp_page.
 */
package placement

import android.app.Activity

/**
 * The family ad placement a full-screen family ad page shows: the one its intent names
 * ([EXTRA_PLACEMENT_KEY]), else the back-to-app page's.
 */
class PlacementKeyProvider(private val activity: Activity) : () -> String {
    override fun invoke(): String =
        activity.intent?.getStringExtra(EXTRA_PLACEMENT_KEY) ?: "ad_screen_backapp_page"

    companion object {
        const val EXTRA_PLACEMENT_KEY = "placement_key"
    }
}
