/*
 * Inflates the media_action layout into itself and keeps its binding, then drives three parts of
 * it for its callers: the bottom bar's visibility, the buffering spinner and the download button's
 * state. The host sets type, data and activity after construction. fromTag, source and needExtract
 * are second names for type, data and isExtract, so writing either name changes the same field.
 * bindItem holds the download-state logic, and updateInfo and showInfo both go to it, so a change
 * in bindItem covers all three entry points.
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
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.ui.binding.AbstractMediaActionBinding
import app.zenroto.ui.ZenroToFragment
import app.zenroto.userinfo.PlayControlVisibilityMessage
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger
import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

/**
 * The landscape info layer over a playing video: the action buttons along the top, the time bar
 * and the play button along the bottom, and the button that goes back to portrait.
 */
class MultiInfoHorizontalLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val SEQUENCE = 0
        const val stableFlag = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Inflated with attachToParent true, so the layout's views are children of this FrameLayout
     * from construction on. Every method below reaches them through this binding.
     */
    val binding: AbstractMediaActionBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.media_action, this, true)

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

    @JvmField
    var activity: BaseCompatActivity? = null

    /** True while the media button extracts the audio (false: it plays the extracted audio). */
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

    /** The visibility of the media button. */
    var extractState = View.GONE

    var playing = false

    var playerControl: PlayerControlView? = null

    /**
     * setPlayControlVisibility keeps it equal to the bottom bar's visibility.
     */
    var playControlVisible = false

    /** Set once a download of the task was started from this page. */
    var downloadPending = false

    val layoutContext: Context
        get() = context

    /** Shows the bottom bar (time bar, play button) of a video or hides it. */
    fun setPlayControlVisibility(visible: Boolean) {
        // The change is logged first, then the field and the view are set, so after the call
        // playControlVisible and the bar agree.
        AppLogger.logger.log(PlayControlVisibilityMessage(this, visible, false))
        playControlVisible = visible
        binding.clHorizontalBottom.isVisible = visible
    }

    /** Shows the spinner while the video buffers. */
    fun showLoading() {
        // The view is made visible before the animation starts. Nothing in this class hides it
        // again or clears its animation.
        binding.ivLoadingView.isVisible = true
        binding.ivLoadingView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.play_loading_anim))
    }

    /**
     * Shows the task's download state: the download button while the files are not on the device,
     * with its progress while a download runs.
     */
    fun bindItem(fragment: ZenroToFragment, task: DownloadTask, refresh: Boolean) {
        val status = task.downloadStatus
        // Every status other than SUCCESS shows the button, DOWNLOADING and PENDING included. Only
        // a finished download hides it.
        binding.rlDownloadBtn.isVisible = status != DownloadStatus.SUCCESS
        // PENDING counts as running, so a queued task already shows the bar and the text. For
        // example, PENDING shows the button, the bar and the text, while SUCCESS shows none of the
        // three.
        val running = status == DownloadStatus.DOWNLOADING || status == DownloadStatus.PENDING
        binding.progressBar.isVisible = running
        binding.tvDownloadProgress.isVisible = running
    }

    /** The task changed in the download list: shows its new state. */
    fun updateInfo(fragment: ZenroToFragment, task: DownloadTask, refresh: Boolean) {
        // Same display as bindItem, with every argument passed through unchanged.
        bindItem(fragment, task, refresh)
    }

    /** Shows the task again once an action on it (an extraction) is done. */
    fun showInfo(fragment: ZenroToFragment, task: DownloadTask, refresh: Boolean) {
        // Same display as bindItem, with every argument passed through unchanged.
        bindItem(fragment, task, refresh)
    }
}
