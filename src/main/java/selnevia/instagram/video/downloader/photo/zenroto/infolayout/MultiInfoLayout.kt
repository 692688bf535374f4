/*
 * Inflates video_player into itself and keeps the page's display state in plain fields, which the
 * update methods turn into view visibility. isFold and isShowVideoInfo feed updateFoldState, and
 * both updateViews and setPlayControlVisibility end there, so set the fields first and then call
 * one of those. refreshLoading reads loading and either shows the spinner or clears it. bindItem
 * and updateInfo show the download state, and startDownload opens batch download for the task's
 * owner. The ad view is built during construction from the same binding.
 */
package selnevia.instagram.video.downloader.photo.zenroto.infolayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import ads.flipper.FlipperAdView
import app.core.PrefsHelper2
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.ui.binding.VideoPlayerBinding
import app.zenroto.ui.ZenroToFragment
import app.zenroto.userinfo.FoldPlayControlVisibilityMessage
import app.zenroto.userinfo.PreviewDispatchLambda
import app.batchdownload.DownloadSource
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import valbefen.ValbeFenView
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/**
 * The portrait info layer over a preview page: the owner's avatar and name, the caption, the
 * item indicator, the time bar and the action buttons (download, share, wallpaper, enhance...).
 */
class MultiInfoLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val SEQUENCE = 0
        const val stable = 0
    }

    /**
     * Declared before adView, whose initialiser reads binding.valbeFenLayout. Kotlin runs property
     * initialisers in declaration order, so moving this below adView would give adView an
     * uninitialised binding.
     */
    val binding: VideoPlayerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_player, this, true)

    /** The screen the preview was opened from, sent as "type" with the events. */
    @JvmField
    var type: String? = null

    /** The source of the task shown, sent as "data" with the events. */
    @JvmField
    var data: String? = null

    /**
     * Reads and writes type and has no storage of its own.
     */
    var fromTag: String?
        get() = type
        set(value) {
            type = value
        }

    /**
     * Reads and writes data and has no storage of its own.
     */
    var source: String?
        get() = data
        set(value) {
            data = value
        }

    /**
     * Read-only view of data, always the same value.
     */
    val reportData: String?
        get() = data

    @JvmField
    var activity: BaseCompatActivity? = null

    /** Folded, the caption and the other info are hidden. */
    @JvmField
    var isFold = false

    /** Whether the time bar of a playing item is shown. */
    @JvmField
    var isShowVideoInfo = false

    /** True while the action button extracts the audio (false: it plays the extracted audio). */
    @JvmField
    var isExtract = false

    /**
     * Another name for isExtract; both names change one field.
     */
    var needExtract: Boolean
        get() = isExtract
        set(value) {
            isExtract = value
        }

    /** The visibility of the extract button. */
    var extractState = View.GONE

    var playing = false

    /** Set while the media of the current item buffers. */
    var loading = false

    var hasAvatar = false

    var playerControl: PlayerControlView? = null

    var playControlVisible = false

    /** Set once a download of the task was started from this page. */
    var pendingDownload = false

    /** The preview this layer is shown in. */
    val previewActivity: ZenroToActivity?
        get() = activity as? ZenroToActivity

    /** The item of the task on screen, and how many it has (the indicator reads "1/3"). */
    var currentPage = 0
    var pageCount = 0

    /** The family ads shown in the info layer; they start showing once the page is current. */
    val adView: FlipperAdView? = FlipperAdView(
        context,
        "ad_icon_gallery_video",
        binding.valbeFenLayout,
        false,
        { info -> PreviewDispatchLambda(this, 0).invoke(info) as ValbeFenView },
    )

    /**
     * Looked up by id on every read rather than through binding. When the layout has no view with
     * that id it is null, and both spinner methods then return without doing anything.
     */
    private val loadingView: View?
        get() = findViewById(R.id.ivLoadingView)

    /**
     * Folding hides the caption scroll view and the info block together. The time bar follows
     * isShowVideoInfo alone, so it can stay visible on a folded page. For example, isFold true
     * with isShowVideoInfo true hides the caption and the info but shows the time bar.
     */
    fun updateFoldState() {
        binding.descScrollView.isVisible = !isFold
        binding.infoLayout.isVisible = !isFold
        binding.videoInfoLayout.isVisible = isShowVideoInfo
    }

    /** Shows the avatar only when the task has one, then applies the fold state. */
    fun updateViews() {
        // moreButton follows hasAvatar, so set hasAvatar before calling. When it is false the
        // button is hidden whatever the fold state.
        binding.moreButton.isVisible = hasAvatar
        updateFoldState()
    }

    /** Shows the time bar of the item (videos and audio) or hides it (photos). */
    fun setPlayControlVisibility(visible: Boolean) {
        // Logs, then sets both playControlVisible and isShowVideoInfo to visible, then redraws
        // through updateFoldState, so the fold state is applied again as well.
        AppLogger.logger.log(FoldPlayControlVisibilityMessage(this, visible, false))
        playControlVisible = visible
        isShowVideoInfo = visible
        updateFoldState()
    }

    /** Shows the spinner while [loading], else clears it. */
    fun refreshLoading() {
        // Does nothing when there is no spinner view.
        val view = loadingView ?: return
        if (loading) {
            view.isVisible = true
            // A new animation is loaded on every call while loading, and it replaces any animation
            // already running on the view.
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.play_loading_anim))
        } else {
            resetLoading()
        }
    }

    /**
     * Stops the spinner's animation and hides it. refreshLoading calls it when loading is false,
     * and it returns early when the view is absent.
     */
    fun resetLoading() {
        val view = loadingView ?: return
        view.clearAnimation()
        view.isVisible = false
    }

    /**
     * Shows the task's download state: the download button while the files are not on the device,
     * with its progress while a download runs.
     */
    fun bindItem(fragment: ZenroToFragment, task: DownloadTask, refresh: Boolean) {
        val status = task.downloadStatus
        binding.rlDownloadBtn.isVisible = status != DownloadStatus.SUCCESS
        // The progress bar shows only for DOWNLOADING and PENDING. Unlike the landscape layer,
        // this method toggles no progress text.
        binding.progressBar.isVisible = status == DownloadStatus.DOWNLOADING || status == DownloadStatus.PENDING
    }

    /** The task changed in the download list: shows its new state. */
    fun updateInfo(fragment: ZenroToFragment, task: DownloadTask, refresh: Boolean) {
        // Same display as bindItem, with every argument passed through unchanged.
        bindItem(fragment, task, refresh)
    }

    /** Opens the owner's posts for batch download (a tap on the avatar or the name). */
    fun startDownload(item: DownloadTask, activity: ZenroToActivity) {
        // The owner's name comes from the task's media info. A null or empty name means there is
        // no one to open, so nothing is stored and nothing is launched.
        val userName = item.mediaInfo.username
        if (userName.isNullOrEmpty()) return
        // The flag is written only after the name check, so it is stored only when a launch
        // follows.
        PrefsHelper2.putBoolean2(activity, "user_already_click_avatar", true)
        // Opens batch download for that user, tagged with the MULTI_PREVIEW source.
        BatchDownloadActivity.Launcher.launch(activity, userName, DownloadSource.MULTI_PREVIEW)
    }
}
