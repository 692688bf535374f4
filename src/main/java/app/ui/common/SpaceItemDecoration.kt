/*
 * Adds gaps between list items through item offsets, which the RecyclerView applies when laying
 * items out.
 */
package app.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] pixels after every item but the last, along the list's direction. */
class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Views being removed report NO_POSITION and are skipped. With no adapter the count is 0,
        // so every position is at least -1 and nothing gets a gap.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        // A layout manager that is not a LinearLayoutManager gives null here, so its gap falls at
        // the bottom.
        val horizontal = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.right = spacing else outRect.bottom = spacing
    }
}
