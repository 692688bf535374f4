/*
 * Orders nodes by qualityLabel parsed as an integer, so "720" sorts after "480", and non-numeric
 * labels become null and sort before all numbers.
 */
package app.dialog2

import com.synerix.android.ump.ins.data.InsPostDataNode

class QualityLabelComparator<T> : Comparator<InsPostDataNode> {
    override fun compare(first: InsPostDataNode, second: InsPostDataNode): Int {
        return compareValues(first.qualityLabel.toIntOrNull(), second.qualityLabel.toIntOrNull())
    }
}
