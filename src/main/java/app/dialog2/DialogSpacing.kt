/*
 * Despite the space names, each value is a corner shape. spaceZero is a fully rounded CircleShape,
 * and the others round corners by 8, 12, 16 and 24 dp.
 */
package app.dialog2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Shared corner shapes
object DialogSpacing {
    val spaceZero: RoundedCornerShape = CircleShape

    val spaceSmall: RoundedCornerShape = RoundedCornerShape(8.dp)

    val spaceMedium: RoundedCornerShape = RoundedCornerShape(12.dp)

    val spaceLarge: RoundedCornerShape = RoundedCornerShape(16.dp)

    val spaceXLarge: RoundedCornerShape = RoundedCornerShape(24.dp)
}
