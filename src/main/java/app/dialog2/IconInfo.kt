/*
 * Pairs a drawable resource id, which defaults to ic_dialog_notification, with an
 * android.util.Size.
 */
package app.dialog2

import android.util.Size
import androidx.annotation.DrawableRes
import instagram.video.downloader.story.saver.ig.R

data class IconInfo(
    @DrawableRes
    val icon: Int = R.drawable.ic_dialog_notification,
    val size: Size,
)
