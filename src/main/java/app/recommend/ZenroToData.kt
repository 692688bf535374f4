/*
 * Adapts a list of InsTimelineData to a MediaSource. Each entry is converted via buildCache, nulls
 * are dropped, and the rest are wrapped as PreviewItem.
 */
package app.recommend

import host.PreviewHost
import zenroto.MediaSource
import preview.item.PreviewItem
import app.timeline2.InsTimelineData

class ZenroToData(
    val items4: List<InsTimelineData>,
    val initialIndex: Int
): MediaSource() {

    override fun buildItems(): ArrayList<Any?> {
        return ArrayList<Any?>(items4.mapNotNull { InsTimelineData.buildCache(it, 1) }.map { PreviewItem(it) })
    }

    override fun getCount(): Int {
        // Returns initialIndex, mapping -1 to 0.
        return if (initialIndex == -1) 0 else initialIndex
    }

    override fun onAttach(host: PreviewHost) {}
}
