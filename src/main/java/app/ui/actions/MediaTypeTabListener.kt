/*
 * Maps the selected media-type tab to an analytics label and moves the pager to the same index.
 */
package app.ui.actions

import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import app.download.EventAgent
import gesture.tap.TabSelectedAdapter

internal class MediaTypeTabListener(private val fragment: DownloadHistoryFragment) : TabSelectedAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }

        // Positions 1 to 3 map to video, photo and music. Position 0 and any other index log as
        // all.
        val type = when (tab.position) {
            1 -> "video"
            2 -> "photo"
            3 -> "music"
            else -> "all"
        }
        EventAgent.logEvent("download_tab_media_type_click", bundleOf("type" to type))
        // The tab index is used directly as the page index, so tab order must match page order.
        fragment.binding.viewPager.setCurrentItem(tab.position, true)
    }
}
