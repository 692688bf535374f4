/*
 * Draws the task's source-app icon through ThumbnailPlaceholder.
 */
package app.download.view

import androidx.compose.runtime.Composable
import app.compose2.ThumbnailPlaceholder
import app.download4.DownloadTask
import com.synerix.android.downloader.socialappsupport.AppType

/** The icon of the social app a task was downloaded from; nothing for an unknown app. */
@Composable
internal fun AppTypeIconView(task: DownloadTask) {
    // A null downloader and an UNKNOWN app type both return before anything is drawn.
    val app = task.downloader?.takeIf { it.appType != AppType.UNKNOWN } ?: return
    ThumbnailPlaceholder(app.iconRes)
}
