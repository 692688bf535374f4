package app.enhance2

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.n_2
import androidx.media3.exoplayer.ExoPlayer
import app.core.DataStoreFlagFlow
import app.core.appDataStore2
import app.download.MediaMetaData
import app.download.MetadataRetrieverUtil
import app.download.results.VideoEffect
import app.playcontrol.PlayStateSource
import app.presets.RecordRepoHolder
import app.ui.wallpaper.DefaultBufferHolder
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import kotlin.math.max

class VideoEnhanceViewModel(
    val uri: String,
) : ViewModel() {
    val listCache = EffectListCache(30)
    val purchaseFlow = PurchaseManager.purchaseState
    val selectedEffectId: MutableStateFlow<String> = MutableStateFlow("")
    val appliedEffects: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    /**
     * True only while an effect is selected and no effect is being applied.
     */
    val effectReady: StateFlow<Boolean> =
        selectedEffectId.combine(appliedEffects) { id, applies ->
            id.isNotEmpty() && applies.isEmpty()
        }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, false)

    /**
     * Each effect is matched by its downloadUrl against the selected id and the applied set.
     */
    val videoFilters: StateFlow<List<VideoEffect>> =
        appliedEffects.combine(selectedEffectId) { applies, selectEffectId ->
            RecordRepoHolder.videoEffects.map {
                it.copy(
                    isSelected = it.downloadUrl == selectEffectId,
                    isInApply = it.downloadUrl in applies
                )
            }
        }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, emptyList())

    /**
     * Starts as true until the data store emits its first value.
     */
    val dataReady: StateFlow<Boolean> = AppContextHolder.appContext.appDataStore2.data.let {
        DataStoreFlagFlow(it, 0).stateIn(
            viewModelScope,
            DefaultBufferHolder.defaultBuffer,
            true
        )
    }
    private var metadataJob: Job? = null
    private var applyEffectJob: Job? = null
    var exoPlayer: ExoPlayer? = null
    var mediaItems: List<n_2>? = null
    var lastPlayTimestamp: Long = 0L
    var videoMetadata: MediaMetaData = MediaMetaData.EMPTY

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            // Any failure, such as a bad uri or non-numeric metadata, leaves videoMetadata as
            // EMPTY.
            videoMetadata = runCatching {
                retriever.setDataSource(AppContextHolder.appContext, Uri.parse(uri))
                val rotation: Int =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                        ?.toInt() ?: 0
                val width: Int =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?.toInt() ?: 0
                val height: Int =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?.toInt() ?: 0
                // Rotations of 90 or 270 swap the axes, so 1920x1080 at 90 becomes 1080x1920; 0
                // and 180 keep them.
                val swap = (rotation / 90) % 2 == 1
                MediaMetaData(
                    width = if (swap) height else width,
                    height = if (swap) width else height,
                    rotation = rotation,
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong() ?: 0L
                )
            }.getOrElse { MediaMetaData.EMPTY }
            // The retriever is closed whether or not extraction succeeded, and close errors are
            // ignored.
            runCatching {
                MetadataRetrieverUtil.close(retriever)
            }
            AppLogger.tag("video-enhance")
            AppLogger.log {
                "video-enhance-viewModel: $videoMetadata"
            }
        }
    }

    private val playerLazy = lazy {
        object : PlayStateSource {
            private val delegate =
                VideoPlayState(AppContextHolder.appContext, false, useHwDecoder = true)
            override val activePlayer get() = delegate.activePlayer
            override fun rePlay(start: Long, repeat: Boolean) {
                delegate.rePlay(start, repeat)
            }

            override fun getPlayState(): Flow<PlayState?> {
                return delegate.playState
            }

            override fun release() {
                delegate.release()
                metadataJob?.cancel()
                metadataJob = null
            }
        }
    }

    /**
     * The player is created on first access.
     */
    val player: PlayStateSource by playerLazy

    fun playEffect(mediaItems: List<n_2>, autoPlay: Boolean, reApply: Boolean = false) {
        // On reApply the stored mediaItems are kept and not replaced.
        if (!reApply) this.mediaItems = mediaItems
        // Without a player nothing is applied, but mediaItems are still stored.
        val currentPlayer = exoPlayer ?: return
        val applyStartInterval = System.currentTimeMillis() - lastPlayTimestamp
        val (targetPlayTime, playDelta) = currentPlayer.let {
            var targetPlayTime = 0L
            val playDelta = it.duration - it.currentPosition
            // Near the end of playback, waits for the clip to finish plus 300 ms. For example, 500
            // ms left gives 800 ms.
            if (it.isPlaying && playDelta < 800) {
                targetPlayTime = 300 + playDelta
            }
            targetPlayTime to playDelta
        }
        // For example, 400 ms since the last play gives 600 ms; after 1000 ms or more it gives 0.
        val appDelay =
            max(1000L - applyStartInterval, 0) // 短时间内多次点击，不应用特效，只在计时结束后应用最新一个
        val restoreDelay = max(appDelay, targetPlayTime) // 如果需要回溯，留一个回溯的时间
        val action = VideoEffectApplyAction(
            mediaItems = mediaItems,
            exoPlayer = currentPlayer,
            autoPlay = autoPlay,
            timeOfPlay = restoreDelay,
            viewModel = this,
            playDelta = playDelta
        )
        // A pending apply is cancelled, so only the latest request within the wait runs.
        if (restoreDelay > 0) {
            applyEffectJob?.cancel()
            applyEffectJob = viewModelScope.launch(Dispatchers.Main) {
                delay(restoreDelay)
                action()
            }
        } else {
            action()
        }
    }

    class EffectListCache(maxSize: Int) : LruCache<VideoEffect, List<VideoEffect>>(maxSize) {
        override fun entryRemoved(
            evicted: Boolean,
            key: VideoEffect?,
            oldValue: List<VideoEffect>?,
            newValue: List<VideoEffect>?
        ) {
        }

        /**
         * Every entry weighs 1, so maxSize is a count of entries (30 here).
         */
        override fun sizeOf(key: VideoEffect?, value: List<VideoEffect>?): Int = 1
        /**
         * Runs on a cache miss and blocks the calling thread until loading ends. A null result is
         * not cached.
         */
        override fun create(key: VideoEffect): List<VideoEffect>? {
            return runBlocking {
                LoadFilterEffectJob(key).doWork()?.result
            }
        }
    }

    class EnhanceViewModelMarker
}
