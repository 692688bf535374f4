/*
 * A value type describing a stroke, comparable by content. equals checks all five fields, and
 * hashCode combines the same fields, so equal styles hash alike. toString prints cap and join
 * codes as names, and any code outside 0 to 2 prints as Unknown.
 */
package app.draw

import app.graphics.r_2
import app.draw.f_2

class StrokeStyle(
    val width: Float,
    val miter: Float = 4.0F,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: r_2? = null
) : f_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        val that = other
        return width == that.width && miter == that.miter && cap == that.cap && join == that.join && pathEffect == that.pathEffect
    }

    override fun hashCode(): Int {
        // Each field is added and then multiplied by 31, so the same values in a different field
        // order give a different hash.
        var result = width.hashCode() * 31
        result = (result + miter.hashCode()) * 31
        result = (result + cap) * 31
        result = (result + join) * 31
        // A null pathEffect adds 0, matching equals, where two nulls are equal.
        return result + (pathEffect?.hashCode() ?: 0)
    }

    override fun toString(): String {
        var capName = "Unknown"
        when (cap) {
            0 -> capName = "Butt"
            1 -> capName = "Round"
            2 -> capName = "Square"
        }
        var joinName = "Unknown"
        when (join) {
            0 -> joinName = "Miter"
            1 -> joinName = "Round"
            2 -> joinName = "Bevel"
        }
        return "Stroke(width=$width, miter=$miter, cap=$capName, join=$joinName, pathEffect=$pathEffect)"
    }
}
