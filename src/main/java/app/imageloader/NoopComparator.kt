package app.imageloader

import java.util.Comparator

/**
 * Keeps order only with a stable sort such as sortedWith.
 */
class NoopComparator<T : mc.f_2> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Every element compares as 0, so the original order is kept.
        return compareValues(0, 0)
    }
}
