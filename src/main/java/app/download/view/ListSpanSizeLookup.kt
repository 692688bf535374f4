/*
 * Items with view type 2 span both grid columns. Every other item takes one column, as does any
 * item while the adapter is null.
 */
package app.download.view

import androidx.recyclerview.widget.GridLayoutManager

internal class ListSpanSizeLookup(
    private val fragment: DownloadListFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (fragment.adapter?.getItemViewType(position) == 2) 2 else 1
    }
}
