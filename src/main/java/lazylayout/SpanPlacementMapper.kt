/*
 * Maps a line index to (item index, c_2) pairs. It reads the line's items from itemsSource and
 * numbers them consecutively from geometry.a. For each item it calls spanCalculator.a with the
 * slots already used on the line.
 */
package lazylayout

import lazylayout.s0_2
import app.media4.c_2

internal class SpanPlacementMapper(
    private val itemsSource: s0_2,
    private val spanCalculator: LazyGridMeasureProvider
) : (Int) -> List<Pair<Int, c_2>> {
    override fun invoke(lineIndex: Int): List<Pair<Int, c_2>> {
        val geometry = itemsSource.b(lineIndex)
        var currentItemIndex = geometry.a
        var usedSlots = 0
        val spans = ArrayList<Pair<Int, c_2>>(geometry.b.size)

        for (itemInfo in geometry.b) {
            val size = itemInfo.a.toInt()
            val actualSize = spanCalculator.a(usedSlots, size)
            spans.add(currentItemIndex to actualSize)
            currentItemIndex++
            usedSlots += size
        }

        return spans
    }
}
