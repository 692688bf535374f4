/*
 * Wires the history list container to its activity. The list state comes from the activity's
 * historyViewModel, closing finishes the activity, and wallpaper and preview calls go to the
 * activity's own methods. Share and menu clicks go to handlers built once for each activity.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.enhance2.HistoryScreenContainer
import app.enhance2.MenuClickHandler
import app.enhance2.ShareHistoryItemAction

/**
 * The enhance history page: the user's enhanced videos and photos, each with share, wallpaper and
 * a "more" menu; a tap opens the full-screen preview.
 */
@Composable
fun MediaEnhanceHistoryScreen(activity: MediaEnhanceHistoryActivity) {
    // Remembered for each activity, so recompositions reuse the same two handler objects.
    val onShare = remember(activity) { ShareHistoryItemAction(activity) }
    val onMenu = remember(activity) { MenuClickHandler(activity) }
    HistoryScreenContainer(
        modifier = Modifier.fillMaxSize(),
        state = activity.historyViewModel,
        onTitleIconClick = { activity.finish() },
        onClickShare = { onShare(it) },
        onClickSetWallpaper = { activity.setWallpaper(it) },
        onItemClick = { items, item -> activity.openPreview(items, item) },
        onMenuClick = { index, item -> onMenu(index, item) },
    )
}
