/*
 * Sorts by descending priority, because o2's priority is compared before o1's.
 */
package app.imageloader

import java.util.Comparator

class PriorityComparator<T : mc.i_2<*>> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o2.priority(), o1.priority())
    }
}
