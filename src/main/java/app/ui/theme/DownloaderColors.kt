package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the downloader's screens, whatever the theme. */
object DownloaderColors {
    /** The blue of the plan upgrade texts (the blue of the app's blue skin). */
    val primaryBlue = Color(0xFF478DFF)
}
