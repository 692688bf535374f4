/*
 * Gives an activity one call that sets both system bars to the same color.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.app.Activity

/** Paints the status and navigation bars of this page in [color]. */
internal fun Activity.setSystemBarsColor(color: Int) {
    window.statusBarColor = color
    window.navigationBarColor = color
}
