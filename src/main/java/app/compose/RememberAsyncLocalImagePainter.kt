package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/**
 * Painter for an image given by local path or URL (coil maps a path without scheme to a file);
 * nothing is drawn while it loads or when it is null.
 */
@Composable
fun rememberAsyncLocalImagePainter(path: String?): Painter = rememberAsyncImagePainter(model = path)
