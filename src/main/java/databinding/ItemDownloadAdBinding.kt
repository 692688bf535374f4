/*
 * Inflates the ad row of the download list and keeps only its root; no view is looked up here, so
 * a wrong id only shows up in the view holder.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import instagram.video.downloader.story.saver.ig.R

/**
 * The ad row of the download list (item_download_ad); DownloadListAdapter.AdViewHolder looks its
 * views up by id.
 */
class ItemDownloadAdBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDownloadAdBinding =
            ItemDownloadAdBinding(inflater.inflate(R.layout.item_download_ad, parent, attachToParent))
    }
}
