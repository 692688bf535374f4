/*
 * Binds one download task to a grid cell and keeps the cell's controls in step with that task's
 * progress. bind stores the task, fills the text and images, and ends with updateState.
 * updateState works out success, failure and in-progress flags from the status and from
 * hasLocalAudio, then sets the buttons, mask, labels and ring percentage. taskVO is the state that
 * the click handlers and updateState share: the handlers do nothing while it is null, and
 * updateState ignores any task other than the bound one.
 */
package app.download.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.audio.extract.AudioExtractManager
import app.common.delayedShow
import app.common.setOnSafeClickListener
import app.core.NetworkErrorToastRunnable
import app.download.FileSizeFormatter
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.download4.TaskSource
import app.dialog.DownloadGuideDialog
import app.dialog.FileOperationDialog
import dialogutil.showSafely
import app.toast.ToastHelper
import app.ui.actions.UiRepository
import app.purchase.MediaInfo
import click.throttle.setTrackedClickListener
import click.throttle.themeResourceId
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar
import media.extract.MediaExtractHelper
import app.core.AppConfig as RemoteConfig

/**
 * insType "all" forces the quality label to show and hides the media-action and enhance buttons.
 * dismissAction is what the cancel button runs.
 */
@SuppressLint("SetTextI18n")
class TaskGridViewHolder(
    itemView: View,
    val activity: AppCompatActivity,
    private val insType: String,
    private val itemClickListener: (DownloadTask) -> Unit,
    private val mediaActionClickListener: (DownloadTask) -> Unit,
    private val aiEnhanceClickListener: (DownloadTask) -> Unit,
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener?,
    val dismissAction: (() -> Any?)?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only "sort_by_size" changes anything here: bind then shows the total size on unselected
     * cells too.
     */
    var sortType = "sort_by_time"
    /**
     * Never reassigned, so showStyle always takes the non-black icon branch.
     */
    val layoutMode = "layout_grid"
    /**
     * Null until the first bind. Every click handler below returns early while it is still null.
     */
    var taskVO: DownloadTask? = null
    private var position: Int = 0

    private val thumbnail: AppCompatImageView = itemView.findViewById(R.id.ivThumbnail)
    private val ivMask: View = itemView.findViewById(R.id.mask)
    private val ivLabel: AppCompatImageView = itemView.findViewById(R.id.ivLabel)
    private val tvTotalSize: AppCompatTextView = itemView.findViewById(R.id.tvTotalSize)
    private val tvLabel: AppCompatTextView = itemView.findViewById(R.id.tvLabel)
    private val tvLabelLayout: LinearLayout = itemView.findViewById(R.id.tvLabelLayout)
    private val progressBar: RingProgressBar = itemView.findViewById(R.id.progressBar)
    private val loadingView: ProgressBar = itemView.findViewById(R.id.loading)
    /**
     * Views typed as nullable (avatar, caption, image count, enhance) are only reached through
     * safe calls in this class.
     */
    private val avatar: AppCompatImageView? = itemView.findViewById(R.id.ivAvatar)
    private val tvUsername: AppCompatTextView = itemView.findViewById(R.id.tvUsername)
    private val tvCaption: AppCompatTextView? = itemView.findViewById(R.id.tvCaption)
    private val checkBox: AppCompatCheckBox =
        itemView.findViewById<AppCompatCheckBox>(R.id.checkBox).apply {
            // The listener is installed once here, so it stays across rebinds. A CompoundButton
            // calls it whenever isChecked really changes, and that includes bind's assignment.
            setOnCheckedChangeListener(CheckedChangeForwarder(this@TaskGridViewHolder))
        }
    private val btnMore: AppCompatImageView = itemView.findViewById(R.id.ivMore)
    private val btnShare: AppCompatImageView = itemView.findViewById(R.id.ivShare)
    private val btnMediaAction: AppCompatImageView = itemView.findViewById(R.id.ivMediaAction)
    private val btnCancel: AppCompatImageView = itemView.findViewById(R.id.ivCancel)
    private val downloadFailedContainer: View = itemView.findViewById(R.id.downloadFailedContainer)
    private val tvDownloadFailed: AppCompatTextView = itemView.findViewById(R.id.tvDownloadFailed)
    val btnRetry: View = itemView.findViewById(R.id.llRetry)
    private val btnFeedback: View = itemView.findViewById(R.id.llFeedback)
    private val ivError: AppCompatImageView = itemView.findViewById(R.id.ivError)
    private val tvImageNum: AppCompatTextView? = itemView.findViewById(R.id.tvImageNum)
    private val tvEnhance: AppCompatImageView? = itemView.findViewById(R.id.ivEnhance)

    init {

        // Whole-cell taps go through onItemClick, which may show a guide dialog or a toast instead
        // of opening the task.
        itemView.setTrackedClickListener(200) {
            onItemClick(itemView.context)
        }

        // The file menu: its wallpaper/ringtone rows run the media action, a rename re-shows the
        // title, and its closing runs the list's dismiss action.
        btnMore.setTrackedClickListener(500) {
            val task = taskVO ?: return@setTrackedClickListener
            FileOperationDialog(activity, task, { mediaActionClickListener(task) }, { updateState(task) },
                StateActionInvoker(this, 0), "DownloadList").showSafely(activity)
        }

        btnMediaAction.setTrackedClickListener(500) {
            val task = taskVO ?: return@setTrackedClickListener
            mediaActionClickListener(task)
        }
        tvEnhance?.setTrackedClickListener(500) {
            val task = taskVO ?: return@setTrackedClickListener
            aiEnhanceClickListener(task)
        }
        btnShare.setTrackedClickListener(500) {
            val task = taskVO ?: return@setTrackedClickListener
            ShareClickListener(this).onClick(btnShare)
        }
        btnRetry.setTrackedClickListener(500) {
            taskVO ?: return@setTrackedClickListener
            RetryClickListener(this).onClick(btnRetry)
        }
        btnFeedback.setOnSafeClickListener {
        }
        // The task itself is left alone here; only dismissAction runs, and nothing happens when
        // dismissAction is null.
        btnCancel.setTrackedClickListener(500) {
            taskVO ?: return@setTrackedClickListener
            dismissAction?.invoke()
        }
    }

    /**
     * Call this for every (re)use of the holder. It replaces taskVO before anything else, so any
     * update or callback aimed at the previous task is ignored from here on.
     */
    fun bind(task: DownloadTask, sortType: String, position: Int) {
        System.currentTimeMillis()
        this.sortType = sortType
        this.taskVO = task
        this.position = position
        val mediaInfo = task.mediaInfo
        if (mediaInfo.type == "video") {
            val localUri = task.linkInfoList.getOrNull(0)?.localUri
            // The audio-track check answers through a callback. The callback reads taskVO again
            // instead of the captured task, so if the holder has been rebound by then, the style
            // is drawn for the task bound at that time.
            MediaExtractHelper.hasAudioTrack(itemView.context, localUri) {
                taskVO?.let { current -> showStyle(current.mediaInfo) }
            }
        }

        tvUsername.text = buildTitle(task)
        tvCaption?.text = mediaInfo.caption

        val linkInfos = task.linkInfoList
        val linkInfoSize = linkInfos.size
        // The count badge shows only for more than one link; for example, 3 links show "3", and a
        // single-item task hides the badge.
        tvImageNum?.isVisible = linkInfoSize > 1
        tvImageNum?.text = linkInfoSize.toString()
        tvTotalSize.text = FileSizeFormatter.formatSize(mediaInfo.totalLength)

        showStyle(mediaInfo)

        // A local file is preferred only after SUCCESS; otherwise the first link's display URL is
        // used. For example, a pending task with a display URL loads that URL even if localUri is
        // already set. If neither exists, mediaInfo.thumbnail is loaded.
        val thumbnailAny = if (linkInfos.size > 0) {
            val localUri = if (task.downloadStatus == DownloadStatus.SUCCESS) {
                linkInfos[0].localUri
            } else {
                null
            }
            if (!localUri.isNullOrEmpty()) localUri else linkInfos[0].displayUrl
        } else {
            null
        }
        val thumbnailResource = if (!thumbnailAny.isNullOrEmpty()) thumbnailAny else mediaInfo.thumbnail
        // The fallback image is resolved from a theme attribute, so it follows the current theme;
        // audio tasks get a separate default.
        val errorPlaceholder = thumbnail.context.themeResourceId(
            if (task.isAudio) R.attr.ic_default_audio else R.attr.pic_album_cover
        )
        Glide.with(thumbnail).load(thumbnailResource).error(errorPlaceholder).into(thumbnail)

        avatar?.let { view ->
            Glide.with(view).load(mediaInfo.profilePicUrl).error(R.mipmap.ic_avatar_default).into(view)
        }

        // The Compose content is set again on every bind, so it always reflects the task just
        // bound.
        itemView.findViewById<ComposeView>(R.id.ivAppType).setContent {
            AppTypeIconView(task)
        }

        // Selection mode swaps the more/share buttons for the checkbox. updateState later
        // recomputes btnMore, btnShare and btnMediaAction using the status as well.
        checkBox.isVisible = task.isSelected
        btnMore.isVisible = !task.isSelected
        btnMediaAction?.let {
            it.isVisible = if (task.isSelected) {
                false
            } else if (task.isVideo && !UiRepository.isWallpaperOn()) {
                false
            } else {
                true
            }
        }
        btnShare.isVisible = !task.isSelected
        checkBox.isChecked = task.isChecked

        // A total length of 0 never shows. A non-zero size shows only when sorting by size or in
        // selection mode.
        tvTotalSize.isVisible =
            mediaInfo.totalLength != 0L && (this.sortType == "sort_by_size" || task.isSelected)

        // This must run last, because it overrides several visibilities set earlier in bind.
        updateState(task, false)
    }

    /**
     * The title is the full name, then the username, then an empty string. For audio, an empty
     * name becomes the extract or download string. The first link's audioName then wins over the
     * name, which is otherwise wrapped in whose_music.
     */
    private fun buildTitle(task: DownloadTask): String {
        val mediaInfo = task.mediaInfo
        var name = mediaInfo.fullName ?: mediaInfo.username ?: ""
        if (task.isAudio) {
            if (name.isEmpty()) {
                name = if (task.hasLocalAudio()) {
                    itemView.context.getString(R.string.text_extract)
                } else {
                    itemView.context.getString(net.garrimex.R.string.download)
                }
            }
            val audioName = task.linkInfoList.firstOrNull()?.audioName
            return if (!audioName.isNullOrEmpty()) audioName else itemView.context.getString(
                R.string.whose_music,
                name
            )
        }
        return name
    }

    /**
     * The checks run in order. A visible failure panel shows the guide dialog. A visible cancel
     * button means work is still in progress, so a toast is shown. Only when neither applies does
     * itemClickListener get the task.
     */
    fun onItemClick(context: Context) {
        val task = taskVO ?: return
        if (downloadFailedContainer.isVisible) {
            DownloadGuideDialog(context) {
            }.delayedShow()
            return
        }
        if (btnCancel.isVisible) {
            ToastHelper.showResText(R.string.downloading_wait)
            return
        }
        itemClickListener(task)
    }

    /**
     * With no network, only the error toast runs, posted to the UI thread. When
     * isCompletedNotLocal is true, the failure panel is hidden and the work restarts at once. A
     * task with local audio is re-extracted and redrawn through updateState when done; any other
     * task shows the ring and restarts with source RETRY. Every other case goes through the
     * activity's storage permission helper, and nothing happens if the activity is not a
     * BaseCompatActivity.
     */
    fun startDownload(task: DownloadTask, v: View) {
        if (NetworkUtils.isConnected().not()) {
            ThreadUtils.runOnUiThread(NetworkErrorToastRunnable())
            return
        }
        if (task.isCompletedNotLocal()) {
            downloadFailedContainer.isVisible = false
            if (task.hasLocalAudio()) {
                AudioExtractManager.extractIfIdle(
                    task,
                    itemView.context,
                    { _, _ -> updateState(task) }
                )
            } else {
                progressBar.isVisible = true
                DownloadManager.startTask(task, TaskSource.RETRY, false)
            }
            return
        }
        (activity as? BaseCompatActivity)?.storagePermissionHelper?.ensurePermission(
            RetryDownloadAction(v, this, task)
        )
    }

    fun updateState(it: DownloadTask, checkResize: Boolean = false) {
        // Kotlin's != compares with equals. An update for a task not equal to the bound one, for
        // example one that reaches a recycled holder late, is dropped.
        if (taskVO != it) {
            return
        }
        itemView.isEnabled = true
        taskVO = it
        val status = it.downloadStatus
        val mediaInfo = it.mediaInfo
        val hasLocalAudio = it.hasLocalAudio()
        val isCompletedNotLocal = it.isCompletedNotLocal()
        val isDownloadSuccess: Boolean
        val isDownloadFailed: Boolean
        var isDownloading: Boolean
        // For tasks with local audio, any status other than SUCCESS or FAIL counts as in progress.
        // For all other tasks only PENDING and DOWNLOADING count, and isDownloadFailed stays
        // false, so ivError never shows for them.
        if (hasLocalAudio) {
            isDownloadSuccess = status == DownloadStatus.SUCCESS
            isDownloadFailed = status == DownloadStatus.FAIL
            isDownloading = !isDownloadSuccess && !isDownloadFailed
        } else {
            isDownloading = status == DownloadStatus.PENDING || status == DownloadStatus.DOWNLOADING
            isDownloadSuccess = status == DownloadStatus.SUCCESS
            isDownloadFailed = false
        }
        // checkResize forces the in-progress look whatever the status is.
        if (checkResize) {
            isDownloading = true
        }
        progressBar.isVisible = isDownloading
        // The indeterminate spinner is added only for local-audio work; the ring shows for any
        // in-progress task.
        loadingView.isVisible = isDownloading && hasLocalAudio
        // The panel shows only outside selection mode. It shows either when isCompletedNotLocal is
        // true, or for a task without local audio that is neither in progress nor successful. For
        // example, a plain task with status FAIL gives downloading=false and success=false, so the
        // panel shows.
        downloadFailedContainer.isVisible =
            taskVO?.isSelected == false && isCompletedNotLocal || taskVO?.isSelected == false && !hasLocalAudio && !isDownloading && !isDownloadSuccess
        tvDownloadFailed.text = activity.getString(
            if (isCompletedNotLocal) {
                R.string.local_file_deleted
            } else {
                R.string.download_failed_text
            }
        )
        btnFeedback.isVisible = !isCompletedNotLocal && !it.isAudio
        // The mask covers the thumbnail until success, and covers it again whenever
        // isCompletedNotLocal is true.
        ivMask.isVisible = !isDownloadSuccess || isCompletedNotLocal
        ivLabel.isVisible = taskVO?.isSelected == false && (insType == "all" || mediaInfo.isFhd)
        tvLabelLayout.isVisible = taskVO?.isSelected == false && (insType == "all" || mediaInfo.isFhd)
        btnMore.isVisible = taskVO?.isSelected == false && !isDownloading && !isDownloadFailed
        btnShare.isVisible = isDownloadSuccess && taskVO?.isSelected == false && !isDownloading && !isCompletedNotLocal
        // The enhance button needs the remote flag, no selection mode, a successful download,
        // isCompletedNotLocal false and a photo or video. Below, it also needs insType other than
        // "all" and a non-FHD item.
        val isAiShow = RemoteConfig.isFeatureFlagEnabled() &&
                taskVO?.isSelected == false &&
                isDownloadSuccess &&
                !isCompletedNotLocal &&
                (it.hasPhoto() || it.hasVideo())
        tvEnhance?.isVisible = isAiShow && insType != "all" && !mediaInfo.isFhd
        // The trailing if is the last operand of the && chain, so videos also need wallpaper to be
        // on, while every other type passes this check.
        val isMediaActionIconShow = taskVO?.isSelected == false &&
                isDownloadSuccess &&
                !isCompletedNotLocal &&
                !isDownloading &&
                if (it.isVideo) {
                    UiRepository.isWallpaperOn()
                } else {
                    true
                }
        btnMediaAction.isVisible =
            isMediaActionIconShow && insType != "all"
        // This reads the failure panel's visibility that was just set above, so the two
        // assignments must stay in this order: cancel and the failure panel never show together.
        btnCancel.isVisible =
            taskVO?.isSelected == false && !isDownloadSuccess && !downloadFailedContainer.isVisible
        ivError.isVisible = isDownloadFailed
        tvUsername.text = buildTitle(it)
        // Photos count the links whose endCause equals SUCCESS.ordinal; for example, 2 of 4 gives
        // 50. An empty list gives 0.0/0.0, and toInt turns that into 0. Other types use
        // currentOffset*100/totalLength; for example, 30 of 120 gives 25, and a length of 0 gives
        // 0.
        if (isDownloading) {
            if (mediaInfo.type == "photo") {
                var count = 0
                for (linkInfo in it.linkInfoList) {
                    if (linkInfo.endCause == DownloadStatus.SUCCESS.ordinal) {
                        count++
                    }
                }
                progressBar.progress = (count * 100.0 / it.linkInfoList.size).toInt()
            } else {
                val totalLength = mediaInfo.totalLength
                if (totalLength > 0L) {
                    progressBar.progress = (it.currentOffset * 100 / totalLength).toInt()
                } else {
                    progressBar.progress = 0
                }
            }
        } else {
            progressBar.progress = 0
        }
    }

    /**
     * Only FHD items get label text, in upper case. With text, the label gets 5dp/2dp padding, a
     * 6dp top margin and a 40% black tint. Without text, it gets no padding, a 10dp top margin and
     * a transparent tint. Adding 0.5f before toInt rounds the pixels; for example, at density 3,
     * 5dp gives 15.5 and then 15px.
     */
    private fun showStyle(mediaInfo: MediaInfo) {
        var definition = mediaInfo.definition
        if (!mediaInfo.isFhd) {
            definition = null
        } else {
            definition = definition?.uppercase()
        }
        val color = ColorStateList.valueOf(
            tvLabel.context.getColor(
                if (definition.isNullOrEmpty()) R.color.transparent else R.color.black_alpha_40
            )
        )
        tvLabelLayout.backgroundTintList = color
        val horizontalPadding = ((if (definition.isNullOrEmpty()) 0f else 5f) * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
        val verticalPadding = ((if (definition.isNullOrEmpty()) 0f else 2f) * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
        tvLabelLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val layoutParams = tvLabelLayout.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParams.topMargin = ((if (definition.isNullOrEmpty()) 10f else 6f) * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
        tvLabel.text = definition ?: ""

        // Any type other than these three leaves the icons that were already set on the recycled
        // views.
        when (mediaInfo.type) {
            "audio" -> {
                ivLabel.setImageResource(R.drawable.ic_label_music)
                btnMediaAction.setImageResource(
                    if (layoutMode == "layout_grid")
                        R.drawable.ic_item_ringtone
                    else
                        R.drawable.ic_item_ringtone_black
                )
            }

            "photo" -> {
                ivLabel.setImageResource(R.drawable.ic_label_photo)
                btnMediaAction.setImageResource(
                    if (layoutMode == "layout_grid")
                        R.drawable.ic_wallpaper_shadow
                    else
                        R.drawable.ic_wallpaper_shadow_black
                )
            }

            "video" -> {

                ivLabel.setImageResource(R.drawable.ic_label_video)
                btnMediaAction.setImageResource(
                    if (layoutMode == "layout_grid")
                        R.drawable.ic_wallpaper_shadow
                    else
                        R.drawable.ic_wallpaper_shadow_black
                )
            }
        }
    }
}
