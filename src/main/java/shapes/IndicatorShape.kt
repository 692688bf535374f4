package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

/** The rounded bar under the selected tab of the all-templates screen. */
val IndicatorShape = RoundedCornerShape(50)
