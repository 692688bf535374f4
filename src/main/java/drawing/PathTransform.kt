/*
 * Rotates a path and then translates it, reusing one matrix that is reset on every call.
 */
package drawing

import android.graphics.Matrix
import android.graphics.Path

/** Moves and turns a path in place through one shared matrix. */
object PathTransform {
    val matrix = Matrix()

    /** Offsets [path] by ([dx], [dy]) and turns it by [turns] full turns about the origin. */
    fun apply(path: Path, dx: Float, dy: Float, turns: Float) {
        matrix.reset()
        // Example: 0.25 turns give 90°; postTranslate applies the offset after the rotation, so
        // the offset itself is not rotated.
        matrix.setRotate(turns * 360f)
        matrix.postTranslate(dx, dy)
        path.transform(matrix)
    }
}
