/*
 * Splits a layout length into span sizes. FixedSpanCounter divides the length among a fixed number
 * of spans with a gap between neighbours.
 */
package lazylayout

internal interface SpanLayoutProvider {
    fun computeSpanSizes(layoutSize: Int, slotSize: Int): ArrayList<Int>

    class FixedSpanCounter(val count: Int) : SpanLayoutProvider {
        init {
            require(count > 0) { "Provided count should be larger than zero" }
        }

        override fun computeSpanSizes(layoutSize: Int, slotSize: Int): ArrayList<Int> {
            // Example: layoutSize 100, slotSize 4 and count 3 give gaps of 8 and a size of 92.
            // That leaves a base of 30 and a remainder of 2, so the spans are 31, 31 and 30.
            val totalGapSize = (count - 1) * slotSize
            val size = (layoutSize - totalGapSize)
            val slize = size / count
            val remainder = size % count
            val result = ArrayList<Int>(count)

            // The first `remainder` spans each take one extra unit
            for (i in 0 until count) {
                val item = slize + if (i < remainder) 1 else 0
                result.add(item)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is FixedSpanCounter) return false
            return count == other.count
        }

        // The hash depends only on count, matching equals.
        override fun hashCode(): Int {
            return -count
        }
    }
}
