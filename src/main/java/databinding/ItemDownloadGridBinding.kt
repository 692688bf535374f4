/*
 * Inflates a task cell of the download list and keeps only its root; no view is looked up here, so
 * a wrong id only shows up in the view holder.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import instagram.video.downloader.story.saver.ig.R

/**
 * A task cell of the download list (item_download_grid); TaskGridViewHolder looks its views up by
 * id.
 */
class ItemDownloadGridBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDownloadGridBinding =
            ItemDownloadGridBinding(inflater.inflate(R.layout.item_download_grid, parent, attachToParent))
    }
}
