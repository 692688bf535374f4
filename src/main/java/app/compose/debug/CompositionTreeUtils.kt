/*
 * Builds frame lists by climbing from a start index through linked indices, adding one frame per
 * step, and searches a flat group array depth-first for a marker entry.
 */
package app.compose.debug

import androidx.compose.runtime.o_2
import androidx.compose.runtime.p3_2
import androidx.compose.runtime.t3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v_2

object CompositionTreeUtils {
    /**
     * Each pass adds a frame for currentIndex, using the previous step's key as child, then moves
     * to the old parent; e.g. q(5)=2, q(2)=-1 gives frames 5 (child root) and 2 (child a(5)), then
     * stops.
     */
    fun collectParents(writer: p3_2, index: Int, root: Int?): ArrayList<StackTraceFrameInfo> {
        val result = PositionedListBuilder(writer)
        var parent = writer.q(index)
        var parentKey: Any? = writer.a(index)
        var currentIndex = index
        var child: Any? = root
        while (currentIndex >= 0) {
            val key = writer.a.j(currentIndex)
            result.addFrame(key, child)
            if (parent >= 0) {
                val lastParentKey = writer.a(parent)
                currentIndex = parent
                parent = writer.q(parent)
                child = parentKey
                parentKey = lastParentKey
            } else {
                currentIndex = parent
                child = parentKey
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result.frames as ArrayList<StackTraceFrameInfo>
    }

    fun collectGroupKeys(reader: t3_2, root: Int?, startIndex: Int, endIndex: Int?): List<StackTraceFrameInfo> {
        // Returns an empty list when w_3 is set or p() is zero, before any index is read.
        if (reader.w_3 || reader.p() == 0) return emptyList()
        val result = IndexedListBuilder(1)
        // Without endIndex, v is used if it is non-negative; otherwise F(startIndex, b) supplies
        // the next index.
        var end: Int = endIndex ?: reader.v.let { if (it >= 0) it else reader.F(startIndex, reader.b) }
        var currentRoot: Any? = root
            ?: (reader.i - reader.O(reader.r(startIndex), reader.b) + (reader.s?.get(startIndex)?.offset ?: 0))
        var currentIndex = startIndex
        while (currentIndex >= 0) {
            val key = reader.P(currentIndex)
            result.addFrame(key, currentRoot)
            currentRoot = reader.b(currentIndex)
            if (end >= 0) {
                val nextEnd = reader.F(end, reader.b)
                currentIndex = end
                end = nextEnd
            } else {
                currentIndex = end
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result.frames as ArrayList<StackTraceFrameInfo>
    }

    fun findMarkerIndex(writer: p3_2, marker: v_2, start: Int, end: Int): Int? {
        val groups = writer.b
        var index = start
        while (index < end) {
            // Each group takes five ints in groups, and slot 3 gives its reach, so groupEnd is the
            // next group at this depth and its children lie in index+1 until groupEnd.
            val groupEnd = index + groups[(index * 5) + 3]
            if (writer.j(index) && writer.i(index) == 206 && writer.p(index, groups) == t_2.e) {
                val data = writer.h(index, 0) as? o_2.a_2
                if (data != null && data.b == marker) {
                    return index
                }
            }
            // The search is depth-first in order, so the first hit wins and null means no match in
            // [start, end).
            if (writer.d(index)) {
                val result = findMarkerIndex(writer, marker, index + 1, groupEnd)
                if (result != null) {
                    return result
                }
            }
            index = groupEnd
        }
        return null
    }
}
