/*
 * Sorts InsPostDashInfo entries by ascending width times height, with the same offset subtracted
 * from both sides before compareValues; other element types fail the cast.
 */
package app.ins.parse

import com.synerix.android.ump.ins.data.InsPostDashInfo
import java.util.Comparator

internal class AreaComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val area1 = ((o1 as InsPostDashInfo).width) * ((o1).height) - 901700
        val area2 = ((o2 as InsPostDashInfo).width) * ((o2).height) - 901700
        // 面积越小排序越靠前
        return compareValues(area1, area2)
    }
}
