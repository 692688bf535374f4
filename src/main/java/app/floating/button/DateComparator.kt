/*
 * Compares with the arguments swapped, so a later (larger) timestamp sorts first; equal timestamps
 * compare as 0.
 */
package app.floating.button

import app.download.TaskItem

/** Orders task rows newest first, by the time their link was parsed. */
class DateComparator : Comparator<TaskItem> {
    override fun compare(o1: TaskItem, o2: TaskItem): Int =
        o2.parseInfo.timestamp.compareTo(o1.parseInfo.timestamp)
}
