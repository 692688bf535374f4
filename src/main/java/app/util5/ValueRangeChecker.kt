/*
 * Tells whether a pointer path moved more horizontally than vertically, reading positions packed
 * as two 32-bit floats in one Long.
 */
package app.util5

import app.geometry.PackedOffset
import app.pointer.PointerChange
import kotlin.math.abs

// 累计相邻两点的横纵位移，横向位移大于纵向位移时返回 true（不足两个点时同样返回 true）
fun isRangeValid(list: ArrayList<PointerChange>): Boolean {
    if (list.size >= 2) {
        val total = list.zipWithNext { previous, current ->
            val from = previous.position().packedValue()
            val to = current.position().packedValue()
            // The high 32 bits hold x and the low 32 bits hold y, and the absolute step deltas are
            // repacked the same way for reduce.
            val dx = abs(Float.fromBits((from shr 32).toInt()) - Float.fromBits((to shr 32).toInt()))
            val dy = abs(
                Float.fromBits((from and 0xffffffffL).toInt()) - Float.fromBits((to and 0xffffffffL).toInt())
            )
            PackedOffset((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
        }.reduce { sum, delta ->
            PackedOffset(PackedOffset.combine(sum.value, delta.value))
        }.value
        val totalX = Float.fromBits((total shr 32).toInt())
        // The negated comparison also returns false when the totals are equal or either one is
        // NaN.
        if (!(Float.fromBits((total and 0xffffffffL).toInt()) < totalX)) {
            return false
        }
    }
    return true
}
