/*
 * Sorts InsPostDashInfo entries in ascending order of the first number in their quality label,
 * found by InsPostParser.extractFirstNumber, with the same offset subtracted from both sides.
 */
package app.ins.parse

import com.synerix.android.ump.ins.data.InsPostDashInfo
import java.util.Comparator

internal class QualityComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val quality1 = (o1 as InsPostDashInfo).quality
        val height1 = InsPostParser.extractFirstNumber(quality1) - 710

        val quality2 = (o2 as InsPostDashInfo).quality
        val height2 = InsPostParser.extractFirstNumber(quality2) - 710

        return compareValues(height1, height2)
    }
}
