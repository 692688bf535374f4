package app.dialog2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes shared by the app's dialogs. */
object DialogShapes {
    /** A small label, rounded at both ends. */
    val chipShape = RoundedCornerShape(percent = 50)

    /** The call-to-action button at the foot of a dialog. */
    val ctaShape = RoundedCornerShape(24.dp)
}
