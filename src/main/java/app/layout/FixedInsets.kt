/*
 * Padding provider with fixed left and top insets and zero right and bottom, whatever the text or
 * layout direction; equality and hashing use only left and top.
 */
package app.layout

import app.media4.LayoutDirection
import app.media4.TextDirection

class FixedInsets(val left: Int, val top: Int) : PaddingProvider  {
    override fun getTop(textDirection: TextDirection): Int = top

    override fun getBottom(textDirection: TextDirection): Int = 0

    override fun getLeft(textDirection: TextDirection, layoutDirection: LayoutDirection): Int = left

    override fun getRight(textDirection: TextDirection, layoutDirection: LayoutDirection): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FixedInsets) return false
        return left == other.left && top == other.top
    }

    override fun hashCode(): Int {
        var result = left
        // For left 2 and top 3 this gives 65, and the returned hash is 65 * 961 = 62465.
        result = 31 * result + top
        // The constant right and bottom values (0) are folded into the hash.
        return result * 961
    }

    override fun toString(): String {
        return "Insets(left=$left, top=$top, right=0, bottom=0)"
    }
}
