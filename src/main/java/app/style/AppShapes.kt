/*
 * Three corner radii: 16 dp for dialogs, 12 dp for buttons and 8 dp for thumbnails.
 */
package app.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Corner shapes shared by dialogs, buttons and thumbnails. */
object AppShapes {
    val dialog = RoundedCornerShape(16.dp)
    val rounded = RoundedCornerShape(12.dp)
    val thumbnail = RoundedCornerShape(8.dp)
}
