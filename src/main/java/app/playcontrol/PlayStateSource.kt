/*
 * Mirrors an ExoPlayer's state into StateFlows for the UI: as a Player.Listener it gets playing,
 * loading and error callbacks and writes them into private flows, from which the loading flag,
 * progress fraction and progress label are derived. The player field must be set for any sync to
 * read real values; while it is null, playing and loading read as false and progress stays where
 * it was. While playing, a coroutine on the given scope polls position and duration every second,
 * and a pause is written only after a three-second wait.
 */
package app.playcontrol

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.core.StoryConfigSupplier
import app.enhance2.VideoEnhanceViewModel.EnhanceViewModelMarker
import app.download.EventAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import logging.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 播放状态源：持有 [ExoPlayer]，实现 [Player.Listener] 同步状态。
 */
class PlayStateSource(
    private val appContext: Context,
    private val scope: CoroutineScope,
    private val repository: StoryConfigSupplier,
    owner: EnhanceViewModelMarker
) : Player.Listener {
    /**
     * Must be set before callbacks arrive for the syncs to read it; this class neither creates nor
     * releases it.
     */
    var player: ExoPlayer? = null

    /** 播放中定时同步进度 */
    private var progressJob: Job? = null

    /** 随 onIsPlayingChanged 同步 */
    private val _isPlaying = MutableStateFlow(true)

    /** 随 onIsLoadingChanged 同步 */
    private val _isLoading = MutableStateFlow(true)

    /**
     * True only when not playing and still loading; its first value is false, and the upstream
     * stays collected for five seconds after the last subscriber leaves.
     */
    val shouldShowLoading: StateFlow<Boolean> =
        combine(_isPlaying, _isLoading) { isPlaying, isLoading ->
            !isPlaying && isLoading
        }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), false)

    /** 当前倍速 */
    private val _speed = MutableStateFlow(1f)

    private val _playbackState = MutableStateFlow(0)

    /** 当前播放位置 */
    private val _positionMs = MutableStateFlow(0L)

    /** 当前媒体总时长 */
    private val _durationMs = MutableStateFlow(0L)

    /** 播放进度；duration 不大于 0 时为 0 */
    val progress: StateFlow<Float> =
        combine(_durationMs, _positionMs) { durationMs, positionMs ->
            if (durationMs <= 0L) 0f else positionMs.toFloat() / durationMs.toFloat()
        }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), 0f)

    /**
     * Holds the last error from either error callback; onPlayerErrorChanged with null clears it.
     */
    private val _error = MutableStateFlow<PlaybackException?>(null)

    /**
     * Built by DownloadListState from progress and this source; its first value is an empty
     * string.
     */
    val progressLabel: StateFlow<String> =
        DownloadListState(progress, this).stateIn(scope, SharingStarted.WhileSubscribed(5_000), "")

    /**
     * 播放/暂停。
     * 播放中 -> pause();
     * 播完后点击 -> seekTo(0) 再 play();
     * 其余 -> play()。
     */
    fun togglePlayPause() {
        val playbackState: ExoPlayer? = player
        if (playbackState != null) {
            PlayStateConstants.INITIAL_INDEX
            when {
                playbackState.isPlaying() -> playbackState.pause()
                // Ended case: with a positive duration and the position at or past it, e.g. 30000
                // ms of 30000 ms, playback restarts from 0.
                playbackState.getDuration() > 0 && playbackState.getCurrentPosition() >= playbackState.getDuration() -> {
                    playbackState.seekTo(0)
                    playbackState.play()
                }
                else -> playbackState.play()
            }
        }
        // Runs even with no player, which sets isPlaying to false.
        syncPlaying()
    }

    /** 加载结束时延迟 1 秒再同步加载状态 */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        // The player's current isLoading is written, not the argument, so a stop that is reversed
        // within the one-second delay never shows; a start is written at once.
        scope.launch {
            if (!isLoading) {
                delay(1_000)
            }
            _isLoading.value = player?.let {
                it.isLoading
            } == true
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Cancels any earlier poller so only one loop runs; the loop ends by itself once the
            // player reports not playing or is null.
            progressJob?.cancel()
            progressJob = scope.launch {
                while (player?.isPlaying() == true) {
                    syncProgress()
                    delay(1_000)
                }
            }
        }
        // A pause is written only after three seconds, using the player's live value then, so
        // short stalls do not flip isPlaying; a start is synced at once.
        scope.launch {
            if (!isPlaying) {
                delay(3_000)
            }
            syncPlaying()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 3: STATE_READY
        if (playbackState == 3) {
            val logger = AppLogger.logger
            logger.i(PlayStateConstants.TAG)
            logger.a { "onPlaybackStateChanged ok" }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val logger = AppLogger.logger
        logger.i(PlayStateConstants.TAG)
        if (logger.isLoggable(6)) {
            var message: String? = null
            // Every tree gets log(6, ...) with the error; the message is null until the first tree
            // that reports level 6 loggable and stays set for every tree after it.
            for (tree in AppLogger.trees) {
                if (message == null && tree.isLoggable(6)) {
                    message = "onPlayerError"
                }
                tree.log(6, error, message)
            }
        }
        this._error.value = error
        EventAgent.recordError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        val logger = AppLogger.logger
        logger.i(PlayStateConstants.TAG)
        if (logger.isLoggable(6)) {
            var message: String? = null
            for (tree in AppLogger.trees) {
                if (message == null && tree.isLoggable(6)) {
                    message = "onPlayerErrorChanged"
                }
                tree.log(6, error, message)
            }
        }
        this._error.value = error
    }

    /**
     * Called by togglePlayPause, the delayed callback paths and MediaPlayerDelayJob; a null player
     * reads as not playing.
     */
    internal fun syncPlaying() {
        _isPlaying.value = player?.isPlaying() == true
        syncProgress()
    }

    /**
     * Leaves both flows untouched when no player is set; duration is copied as reported, so a
     * non-positive value makes progress 0.
     */
    private fun syncProgress() {
        val current = player ?: return
        _durationMs.value = current.duration
        _positionMs.value = current.currentPosition
    }
}
