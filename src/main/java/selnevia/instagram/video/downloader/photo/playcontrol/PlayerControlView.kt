/*
 * Keeps a set of borrowed playback views in step with a Media3 Player. bind attaches the time bar,
 * time texts and play/pause buttons. The player setter registers a listener whose every event
 * batch calls updateAll, and updateProgress reposts itself while playing to move the bar. Scrub
 * callbacks hold off position updates while the user drags and seek on release, and the click
 * listener toggles play or pause and reports it through actionListener. detach releases the views,
 * and bind calls it first so old views never stay wired.
 */
package selnevia.instagram.video.downloader.photo.playcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.ui.TimeBar
import instagram.video.downloader.story.saver.ig.R
import java.util.Formatter
import java.util.Locale

/**
 * Playback controls of a preview page. It draws nothing itself: [bind] hands it the seek bar,
 * the position and duration texts and the play/pause buttons of whichever info layout shows the
 * current page, and it keeps them in step with [player] until [detach].
 */
open class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the user plays (true) or pauses (false) from the bound buttons. */
    var actionListener: ((Boolean) -> Unit)? = null

    var player: Player? = null
        set(value) {
            // Setting the same player again only refreshes the views, so the listener is never
            // added twice.
            if (field === value) {
                updateAll()
                return
            }
            // The old player's listener comes off before the new one is added, so events from a
            // replaced player no longer touch the views.
            field?.removeListener(playerListener)
            field = value
            value?.addListener(playerListener)
            updateAll()
        }

    /** Whether the player is playing or about to (so the bound button offers pause). */
    val isPlaying: Boolean
        get() = player?.let { !Util.shouldShowPlayButton(it) } ?: false

    private var timeBar: MyTimeBar? = null
    private var positionView: TextView? = null
    private var durationView: TextView? = null
    private var playPauseButton: ImageView? = null
    private var playView: ImageView? = null
    private var hideForSeek = false
    /**
     * True between scrub start and stop. While it is set, updateProgress leaves the position text
     * and bar alone, and updatePlayPauseButton leaves playView's visibility alone.
     */
    private var scrubbing = false

    /**
     * One shared builder and formatter serve every time string, so each format reuses the same
     * buffer.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * Kept as one instance so removeCallbacks can cancel the pending tick before a new one is
     * posted.
     */
    private val updateProgressAction = Runnable { updateProgress() }

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            updateAll()
        }
    }

    private val scrubListener = object : TimeBar.OnScrubListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            scrubbing = true
            // Shows the dragged position at once, while the player still sits at the old one.
            positionView?.text = Util.getStringForTime(formatBuilder, formatter, position)
            if (hideForSeek) {
                playPauseButton?.visibility = View.INVISIBLE
                playView?.visibility = View.INVISIBLE
            }
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            positionView?.text = Util.getStringForTime(formatBuilder, formatter, position)
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            scrubbing = false
            if (!canceled) {
                // Seeks only when the drag wasn't cancelled and the player allows seeking within
                // the current item; a cancelled drag leaves playback where it was.
                player?.let { if (it.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) it.seekTo(position) }
            }
            if (hideForSeek) {
                // Only the main button is restored here; updateAll below sets playView from the
                // play state, now that scrubbing is false.
                playPauseButton?.visibility = View.VISIBLE
            }
            updateAll()
        }
    }

    private val clickListener = OnClickListener {
        // A click with no player does nothing.
        val player = player ?: return@OnClickListener
        // When the button should offer play (for example idle, ended or not set to play), the
        // click plays; otherwise it pauses.
        if (Util.shouldShowPlayButton(player)) {
            dispatchPlay(player)
            actionListener?.invoke(true)
        } else {
            dispatchPause(player)
            actionListener?.invoke(false)
        }
        // Updates the icon at once instead of waiting for the player's next event.
        updatePlayPauseButton()
    }

    /**
     * Takes over the given views: [bar] seeks, [control] (and [view], if any) play and pause,
     * [position] and [duration] show the times. With [hideForSeek] the buttons hide while the bar
     * is dragged.
     */
    fun bind(
        bar: MyTimeBar,
        position: TextView,
        duration: TextView,
        control: ImageView,
        view: ImageView?,
        hideForSeek: Boolean,
    ) {
        // Releases any previously bound views first so their listeners don't stay wired to this
        // control.
        detach(false)
        timeBar = bar
        positionView = position
        durationView = duration
        playPauseButton = control
        playView = view
        this.hideForSeek = hideForSeek
        bar.addListener(scrubListener)
        control.setOnClickListener(clickListener)
        view?.setOnClickListener(clickListener)
        // Fills the new views from the current player immediately.
        updateAll()
    }

    /** Lets go of the bound views; with [reset] their bar and times go back to zero. */
    fun detach(reset: Boolean) {
        // Stops the progress tick, which would otherwise write into views being released.
        removeCallbacks(updateProgressAction)
        timeBar?.removeListener(scrubListener)
        playPauseButton?.setOnClickListener(null)
        playView?.setOnClickListener(null)
        if (reset) {
            // With reset, the bar's position, buffer and duration go to zero and both texts show a
            // zero time before the views are dropped.
            timeBar?.setPosition(0)
            timeBar?.setBufferedPosition(0)
            timeBar?.setDuration(0)
            positionView?.text = Util.getStringForTime(formatBuilder, formatter, 0)
            durationView?.text = Util.getStringForTime(formatBuilder, formatter, 0)
        }
        timeBar = null
        positionView = null
        durationView = null
        playPauseButton = null
        playView = null
        // Clears scrubbing in case a drag was in progress, so the next bound views get position
        // updates.
        scrubbing = false
    }

    /** Starts [player]: prepares it when idle, goes back to the start when it ended. */
    fun dispatchPlay(player: Player) {
        Util.handlePlayButtonAction(player)
    }

    fun dispatchPause(player: Player) {
        Util.handlePauseButtonAction(player)
    }

    /** Shows pause while playing and play otherwise; the extra play view shows only when paused. */
    fun updatePlayPauseButton() {
        val playing = isPlaying
        playPauseButton?.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
        if (!scrubbing) {
            // Left alone during a drag, since onScrubStart may have hidden it.
            playView?.visibility = if (playing) View.GONE else View.VISIBLE
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshes on attach because the progress tick only reschedules while attached.
        updateAll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the tick so no callback stays queued for a detached view.
        removeCallbacks(updateProgressAction)
    }

    private fun updateAll() {
        updatePlayPauseButton()
        updateProgress()
    }

    private fun updateProgress() {
        // Cancels any pending tick first so only one is queued at a time.
        removeCallbacks(updateProgressAction)
        val player = player
        var position = 0L
        var buffered = 0L
        var duration = 0L
        if (player != null) {
            position = player.contentPosition
            buffered = player.contentBufferedPosition
            // An unknown duration (C.TIME_UNSET) is shown as zero.
            duration = player.contentDuration.let { if (it == C.TIME_UNSET) 0L else it }
        }
        // During a drag the scrub listener owns the position text and bar position; buffer and
        // duration still update.
        if (!scrubbing) {
            positionView?.text = Util.getStringForTime(formatBuilder, formatter, position)
            timeBar?.setPosition(position)
        }
        durationView?.text = Util.getStringForTime(formatBuilder, formatter, duration)
        timeBar?.setBufferedPosition(buffered)
        timeBar?.setDuration(duration)
        // Reschedules only while playing and attached. The bar's preferred delay, or 1000 ms with
        // no bar, is clamped to 200 to 1000 ms: a preferred 50 becomes 200 and 3000 becomes 1000.
        if (player != null && player.isPlaying && isAttachedToWindow) {
            val delay = timeBar?.preferredUpdateDelay ?: 1000L
            postDelayed(updateProgressAction, delay.coerceIn(200L, 1000L))
        }
    }
}
