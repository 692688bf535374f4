package selnevia.instagram.video.downloader.photo.theme

import androidx.compose.foundation.shape.RoundedCornerShape

/** Fully rounded ends: badges, dots and tab underlines. */
val CapsuleShape = RoundedCornerShape(50)
