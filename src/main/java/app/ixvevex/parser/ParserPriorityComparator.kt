package app.ixvevex.parser

import app.utils.MiscUtils
import com.synerix.android.ixvevex.ParserItem

/**
 * Orders items by ascending priority, with primary items counted 10 lower. A primary item with
 * priority 15 (counted as 5) sorts before a non-primary item with priority 8.
 */
class ParserPriorityComparator : Comparator<ParserItem> {
    override fun compare(o1: ParserItem, o2: ParserItem): Int {
        return compareValues(
            if (o1.isPrimary) o1.priority - 10 else o1.priority,
            if (o2.isPrimary) o2.priority - 10 else o2.priority
        )
    }
}
