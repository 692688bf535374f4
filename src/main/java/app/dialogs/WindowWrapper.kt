/*
 * Holds either a Window or a list of path operations, and applies the enabled operations to a Path
 * in reverse list order.
 */
package app.dialogs

import android.graphics.Path
import android.view.Window
import content.PathOp
import drawing.PathTransform

class WindowWrapper {

    val target: Any

    constructor() {
        target = mutableListOf<PathOp?>()
    }

    constructor(window: Window) {
        target = window
    }

    fun applyToPath(path: Path) {
        target as ArrayList<PathOp?>
        for (i in target.size - 1 downTo 0) {
            val op = target[i]
            val matrix = PathTransform.matrix
            if (op != null && !op.disabled) {
                // Offsets are divided by 100 and rotation by 360. For example, an xOffset of 50
                // becomes 0.5.
                PathTransform.apply(path, op.xOffset.value / 100f, op.yOffset.value / 100f, op.rotation.value / 360f)
            }
        }
    }

}
