/*
 * Binds a list of HistoryItem entries into the floating window's RecyclerView rows. A row with no
 * download task shows its parse state (parsing animation, failure or multi-select prompt). A row
 * with a task shows a type icon, a thumbnail and the view for its download status with progress.
 * boundHolders gains each holder on bind and loses it on recycle. The click handlers wired in each
 * holder's init act on the holder's currentItem, and handleAction reaches retryDownload, possibly
 * after a storage-permission check.
 */
package app.floating3

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.anr.ClickCallback
import app.click.setThrottleClick
import app.compose.DownloadRecords
import app.core.NetworkErrorToastRunnable
import app.dialog.ActionClickHandler
import app.dialog.ItemActionHandler
import app.download.EventAgent
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.TaskSource
import app.floating.model.HistoryItem
import app.floating.model.ItemType
import app.skin.ThemeManager
import app.ui.binding.DownloadBindingBase
import app.ui.dialogs.ParseState
import click.throttle.ThemeUtils
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class MediaAdapter(
  val service : FloatingWindowService,
  val context: Context,
  val action: (oldType: ItemType, type: ItemType, checked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * A HashSet, so binding the same holder again keeps one entry; it is emptied only through
   * onViewRecycled.
   */
  val boundHolders = HashSet<MediaViewHolder>()

  /**
   * The same list instance is passed to every holder as mediaList, so changes here are seen by
   * both; getItemCount reads its size.
   */
  val items: ArrayList<HistoryItem> = ArrayList()

  override fun getItemCount(): Int = items.size

  @SuppressLint( "SuspiciousIndentation", "SetTextI18n" )
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (holder !is MediaViewHolder) return
      holder.run {
        // If the position is past the end of items, getOrNull leaves the holder's views and
        // currentItem unchanged, but the holder is still added to boundHolders below.
        items.getOrNull(position)?.also { item ->
          val context = context
          val binding = binding
          val parseInfo = item.parseInfo
          // Set before branching, so the click handlers act on this item even when the views below
          // are not updated.
          currentItem = item
          val task = item.downloadTask
            // With no download task the row shows parse state; if parseInfo is also null, no view
            // is touched.
            if (task == null) {
              if (parseInfo != null) {
                // Skips restarting an animation that is already running, so rebinds do not jump it
                // back to its first frame; the white or black file matches the dark theme.
                if (!binding.lottieParsing.isAnimating) {
                  binding.lottieParsing.setAnimation(
                    if (ThemeManager.currentThemeStyle() == R.style.AppTheme_Dark) "progress_bar_white.json" else "progress_bar_black.json"
                  )
                  binding.lottieParsing.playAnimation()
                }

                // status holds one value, so at most one of these flags is true. A multi-select
                // status shows both the select prompt and the parsing row, while a failure hides
                // the parsing row.
                val isParseFailed = parseInfo.status == ParseState.PARSE_FAILED
                val isMultiSelection = parseInfo.status == ParseState.MULTI_SELECT

                binding.flParseFailed.setVisibility(if (isParseFailed) View.VISIBLE else View.GONE)

                binding.llParsing.setVisibility(if (isParseFailed) View.GONE else View.VISIBLE)

                binding.llParseSelect.setVisibility(if (isMultiSelection) View.VISIBLE else View.GONE)
              }
            } else {
              val mi = task.mediaInfo

              // Only "video" and "audio" get their own icons; any other type, including null,
              // shows the picture label.
              when (mi.type) {
                  "video" -> binding.ivType.setImageResource(R.mipmap.label_video)
                  "audio" -> binding.ivType.setImageResource(R.mipmap.ic_type_music)
                  else -> binding.ivType.setImageResource(R.mipmap.label_pic)
              }
                val linkInfoList = task.linkInfoList

                // The image source is picked in order: the first link's local file, but only once
                // the download has succeeded; then that link's displayUrl; then the media
                // thumbnail. For example, a finished task with an empty localUri shows displayUrl.
                var picPath: String? = null
                if (linkInfoList.size > 0) {
                  picPath = if (task.downloadStatus === DownloadStatus.SUCCESS) linkInfoList[0].localUri else null
                  if (picPath == null || picPath.isEmpty()) {
                    picPath = linkInfoList[0].displayUrl
                  }
                }

                if (picPath == null || picPath.isEmpty()) picPath = mi.thumbnail
                // While loading, the placeholder is the theme's audio icon for audio tasks and the
                // album cover for everything else.
                Glide.with(context).load(picPath).placeholder(
                      ThemeUtils.getThemeResourceId(
                        context, if (task.isAudio) R.attr.ic_default_audio else R.attr.pic_album_cover

                      )).into(binding.ivImg)
                updateStatusViews(item)
            }
        }
      }

      boundHolders.add(holder)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
      super.onViewRecycled(holder)
      if (holder !is MediaViewHolder) return
      boundHolders.remove(holder)
  }

  /**
   * Each new holder gets the adapter's shared items list and the action callback.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MediaViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.floating_layout_item_media,
                parent,
                false
            ), items, action
        )

    inner class MediaViewHolder(
        val binding: DownloadBindingBase, val mediaList: ArrayList<HistoryItem>,
        val clickAction: (oldType: ItemType, type: ItemType, checked: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        // The item last bound to this holder, read by the click handlers; it stays null until a
        // bind finds an item.
        var currentItem: HistoryItem? = null
        fun retryDownload(item: HistoryItem) {
            // If NetworkUtils.isConnected() returns false, NetworkErrorToastRunnable goes to ThreadUtils.runOnUiThread and no
            // task is started.
            if (!NetworkUtils.isConnected()) {
                ThreadUtils.runOnUiThread(NetworkErrorToastRunnable())
                return
            }
            // A task with no links first gets them reloaded from the database by the media source,
            // so the restart has links to fetch.
            item.downloadTask?.also { mediaInfo ->
                if (mediaInfo.linkInfoList.isEmpty()) {
                    mediaInfo.linkInfoList = ArrayList()
                    mediaInfo.linkInfoList.addAll(
                            MediaInfoDatabase2.getInstance(context).linkInfoDao().getBySource(mediaInfo.mediaInfo.source))
                }
                updateStatusViews(item)
                EventAgent.logEvent("ins_download_restart", null)
                DownloadManager.startTask(mediaInfo, TaskSource.RETRY, false)
            }
        }

        // First hides every parse view and the pause overlay and stops the Lottie animation. Then
        // it shows the download, fail or pause view to match the status. A null downloadTask
        // leaves the row with all of these hidden.
        fun updateStatusViews(item: HistoryItem) {
            binding.llParsing.setVisibility(View.GONE)
            val progressBar = binding.flPaused
            val downloadSize = binding.tvProgress
            with(binding.lottieParsing) {
                if (isAnimating) cancelAnimation()
                }
            binding.flParseFailed.setVisibility(View.GONE)
            binding.llParsing.setVisibility(View.GONE)
            binding.llParseSelect.setVisibility(View.GONE)
            progressBar.setVisibility(View.GONE)
            item.downloadTask?.run {
                val status = downloadStatus
                val isOriginal = isOriginal
                // PENDING counts as downloading, so queued tasks also show the progress view.
                val showing =
                    status === DownloadStatus.DOWNLOADING || status === DownloadStatus.PENDING
                val showError = status === DownloadStatus.FAIL
                // The mask is hidden only for a successful original download; a successful
                // non-original keeps the mask.
                val showDone = status === DownloadStatus.SUCCESS && isOriginal
                val showPause = status === DownloadStatus.PAUSED
                binding.viewMask.setVisibility(if (showDone) View.GONE else View.VISIBLE)
                binding.llDownload.setVisibility(if (showing) View.VISIBLE else View.GONE)
                binding.flFail.setVisibility(if (showError) View.VISIBLE else View.GONE)
                progressBar.setVisibility(if (showPause) View.VISIBLE else View.GONE)
                if (showing) {
                    // Video and audio progress is by bytes: currentOffset 512 of totalLength 2048
                    // gives 25%. A zero or negative length shows 0%.
                    if (isVideo || isAudio) {
                        val fileSize = mediaInfo.totalLength
                        if (fileSize > 0) {
                            downloadSize.text = ((currentOffset * 100f / fileSize).toInt()).toString() + "%"
                        } else {
                            downloadSize.text = "0%"
                        }
                    } else {
                        // Other media count the links whose endCause equals the SUCCESS ordinal: 3
                        // of 4 gives 75%. An empty list gives 0f/0, which is NaN, and toInt turns
                        // NaN into 0.
                        var endCount = 0
                        for (info in this.linkInfoList ) {
                            if (info.endCause == DownloadStatus.SUCCESS.ordinal) {
                                endCount++
                            }
                        }
                        downloadSize.text = ((endCount * 100f / linkInfoList.size).toInt()).toString() + "%"
                    }
                }
            }
        }

        fun handleAction(item: HistoryItem){
            // Without a BaseCompatActivity in front, the retry runs directly. Otherwise
            // the retry waits for that activity's storage permission.
            val activity = AppContextHolder.currentActivity()
             val compat = activity as? BaseCompatActivity
             if (compat == null) { retryDownload(item)
             }else {
                 compat.storagePermissionHelper.ensurePermission { retryDownload(item) }
             }
        }

        // Sets the multi-select tip with the app name filled in, and attaches throttled click
        // handlers. The fail overlay's ClickAction calls handleAction with currentItem.
        init {
            binding.tvParseSelectTip.text =
                context.getString(R.string.floating_parse_select_tip, context.getString(com.tradplus.ads.core.R.string.app_name))
            binding.ivImg.setThrottleClick(ActionClickHandler(this, 3))
            binding.flParseFailed.setThrottleClick(ItemActionHandler(this, 2))
            binding.flPaused.setThrottleClick(DownloadRecords(this, 3))
            binding.flFail.setThrottleClick(ClickAction(this))
            binding.llParseSelect.setThrottleClick(ClickCallback(1,this,this@MediaAdapter))

        }
    }
}
