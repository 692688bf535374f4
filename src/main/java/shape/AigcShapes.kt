package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes of the AI-generation screens. */
object AigcShapes {
    /** The rounded cover of a template card. */
    val TemplateCover = RoundedCornerShape(8.dp)

    /** The full-width action buttons of the result page (share, save). */
    val buttonShape = RoundedCornerShape(12.dp)
}
