package content

import androidx.compose.runtime.State

/**
 * One move-and-turn step that WindowWrapper applies to a path: the offsets in hundredths of a pixel
 * unit and the rotation in degrees, each read at the time it is applied. A disabled step is skipped.
 */
class PathOp(
    val disabled: Boolean,
    val xOffset: State<Float>,
    val yOffset: State<Float>,
    val rotation: State<Float>,
)
