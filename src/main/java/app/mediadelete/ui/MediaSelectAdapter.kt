/*
 * Shows media items in a grid, each with a thumbnail, a video or image label, a size and a
 * selection mark. Each bind loads the thumbnail through Glide with shared options, draws the mark
 * from the item's isSelect and attaches a FileItemClickListener to the whole cell. The list is
 * read from items, which the owner assigns; the adapter holds that reference and keeps no copy of
 * its own.
 */
package app.mediadelete.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.FileSizeFormatter
import app.ui.binding.ToolbarBaseBinding
import callback.IndexedAction
import click.throttle.ThemeUtils
import com.synerix.android.downloader.downloading.data.MediaType
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger

class MediaSelectAdapter : RecyclerView.Adapter<MediaSelectAdapter.MediaItemHolder>() {
    /**
     * Null until assigned; until then the adapter reports zero items.
     */
    var items: ArrayList<MediaItemData>? = null
    var onChanged: () -> Unit = IndexedAction(1)
    /**
     * GIFs are shown as still frames, and the decoded result is cached on disk.
     */
    val glideOptions = RequestOptions().set(GifOptions.DISABLE_ANIMATION, true).diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    inner class MediaItemHolder(val binding: ToolbarBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Always shows the check mark and hides the completion label, so a reused cell never keeps
        // the other state.
        fun bindSelection(item: MediaItemData) {
            val ivSelected = binding.ivSelected
            ivSelected.setVisibility(View.VISIBLE)
            val ivCompleteLabel = binding.ivCompleteLabel
            ivCompleteLabel.setVisibility(View.GONE)
            binding.ivSelected.setImageResource(if (item.isSelect) R.drawable.ic_select_checked else R.drawable.ic_select_normal)
        }
    }

    override fun getItemCount(): Int {
        items?.let { return it.size }
        return 0
    }

    override fun onBindViewHolder(holder: MediaItemHolder, position: Int) {
        items?.let {
            val item = it[position] ?: return
            val size = item.size
            AppLogger.logger.log(MultiFileDeleteLogLambda(item, 0))
            val glide = Glide.with(holder.itemView.context).load(item.displayUrl)
            val glide1 = glide.apply(glideOptions)
            val binding = holder.binding
            val ivTopRight = binding.ivTopRight
            val tvSize = binding.tvSize
            glide1.into(ivTopRight)
            // Any media type other than VIDEO gets the single-image label.
            binding.ivBottomLeft.setImageResource(if (item.mediaType == MediaType.VIDEO) R.drawable.ic_label_video else R.drawable.ic_label_single_img)

            holder.bindSelection(item)
            // A size of zero or less hides the label, but its text is still set.
            tvSize.setVisibility(if (size > 0) View.VISIBLE else View.GONE)
            tvSize.setText(FileSizeFormatter.formatSize(size))
            val root = binding.root
            ThemeUtils.setTrackedClickListener(200, FileItemClickListener(item, holder, this), root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ToolbarBaseBinding>(inflater, R.layout.layout_item_link_select, parent, false)
        return MediaItemHolder(binding)
    }
}
