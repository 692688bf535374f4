package selnevia.instagram.video.downloader.photo.theme

import androidx.compose.ui.unit.dp

/** Sizes shared by the home's Compose pages. */
object AppDimens {
    /** Height of a page's top bar (logo or back arrow, title and actions). */
    val topBarHeight = 48.dp
}
