/*
 * Backs the video enhance page. It holds the source uri, the selected filter and the filters still
 * being applied, and derives from them a readiness flag and the filter list the UI draws. On
 * creation it reads the video's size, rotation and duration on the IO dispatcher. playEffect
 * applies a filter's effects to the page's ExoPlayer, waiting out rapid taps so that only the
 * latest pending apply runs. Effect lists are loaded on demand into a 30-entry LRU cache, and the
 * player manager is created lazily.
 */
package app.enhance2

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Effect
import androidx.media3.exoplayer.ExoPlayer
import app.core.DataStoreFlagFlow
import app.core.appDataStore2
import app.download.MediaMetaData
import app.download.MetadataRetrieverUtil
import app.download.results.VideoEffect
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
    val purchaseFlow = PurchaseManager.billingState()
    /**
     * Holds a filter's downloadUrl; empty means no filter is selected.
     */
    val selectedEffectId: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * downloadUrls of filters whose effects are still being applied; effectReady is false while
     * this is non-empty.
     */
    val appliedEffects: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    /**
     * True only when a filter is selected and nothing is applying, e.g. id "a" with applies {}
     * gives true, and with applies {"a"} gives false.
     */
    val effectReady: StateFlow<Boolean> =
        selectedEffectId.combine(appliedEffects) { id, applies ->
            id.isNotEmpty() && applies.isEmpty()
        }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, false)

    /**
     * Rebuilt from the repository list on each change: the filter whose downloadUrl equals the
     * selected id is marked selected, and those whose downloadUrl is in appliedEffects are marked
     * loading.
     */
    val videoFilters: StateFlow<List<VideoEffect>> =
        appliedEffects.combine(selectedEffectId) { applies, selectEffectId ->
            RecordRepoHolder.videoEffects.map {
                it.copy(
                    selected = it.downloadUrl == selectEffectId,
                    loading = it.downloadUrl in applies
                )
            }
        }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, emptyList())

    /**
     * Readers see the initial true until the data store flow first emits.
     */
    val dataReady: StateFlow<Boolean> = AppContextHolder.appContext.appDataStore2.data.let {
        DataStoreFlagFlow(it, 0).stateIn(
            viewModelScope,
            DefaultBufferHolder.defaultBuffer,
            true
        )
    }
    var metadataJob: Job? = null
    private var applyEffectJob: Job? = null
    var exoPlayer: ExoPlayer? = null
    var mediaItems: List<Effect>? = null
    /**
     * playEffect measures its tap delay from this value; while it is 0 the interval is large and
     * no delay applies.
     */
    var lastPlayTimestamp: Long = 0L
    /**
     * EMPTY until the init job finishes, and it stays EMPTY if reading the metadata fails.
     */
    var videoMetadata: MediaMetaData = MediaMetaData.EMPTY

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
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
                // Rotation 90 or 270 means a sideways frame, so width and height swap: 1920x1080
                // at rotation 90 is stored as 1080x1920, while 0 and 180 keep the order.
                val swap = (rotation / 90) % 2 == 1
                MediaMetaData(
                    width = if (swap) height else width,
                    height = if (swap) width else height,
                    rotation = rotation,
                    durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong() ?: 0L
                )
            }.getOrElse { MediaMetaData.EMPTY }
            // Closing is tried whether or not extraction succeeded, and a failure to close is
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

    fun playEffect(mediaItems: List<Effect>, autoPlay: Boolean, reApply: Boolean = false) {
        // With reApply the stored mediaItems stay as they were, but the list passed in is still
        // the one applied.
        if (!reApply) this.mediaItems = mediaItems
        // Without a player nothing is applied, though mediaItems may already have been stored.
        val currentPlayer = exoPlayer ?: return
        val applyStartInterval = System.currentTimeMillis() - lastPlayTimestamp
        val (targetPlayTime, playDelta) = currentPlayer.let {
            var targetPlayTime = 0L
            val playDelta = it.duration - it.currentPosition
            // While playing within 800 ms of the end, the apply waits for the remaining time plus
            // 300 ms, e.g. 500 ms left gives 800 ms.
            if (it.isPlaying && playDelta < 800) {
                targetPlayTime = 300 + playDelta
            }
            targetPlayTime to playDelta
        }
        // A tap within 1000 ms of lastPlayTimestamp waits for the rest of that second, e.g. a tap
        // 400 ms after waits 600 ms; later taps wait 0.
        val appDelay =
            max(1000L - applyStartInterval, 0) // 短时间内多次点击，不应用特效，只在计时结束后应用最新一个
        // The longer wait wins, e.g. appDelay 600 and targetPlayTime 800 give a wait of 800 ms.
        val restoreDelay = max(appDelay, targetPlayTime) // 如果需要回溯，留一个回溯的时间
        val action = VideoEffectApplyAction(
            mediaItems = mediaItems,
            exoPlayer = currentPlayer,
            autoPlay = autoPlay,
            timeOfPlay = restoreDelay,
            viewModel = this,
            playDelta = playDelta
        )
        if (restoreDelay > 0) {
            // Any pending apply is cancelled and replaced, so among taps that arrive during a wait
            // only the last one runs.
            applyEffectJob?.cancel()
            // Runs on Main because the action uses the ExoPlayer, which must be accessed from its
            // application thread.
            applyEffectJob = viewModelScope.launch(Dispatchers.Main) {
                delay(restoreDelay)
                action()
            }
        } else {
            action()
        }
    }

    /**
     * The page's player, which the page builds: the same as [exoPlayer], and handed to the player
     * manager so that its jobs follow this player (and stop following a released one).
     */
    var player: ExoPlayer?
        get() = exoPlayer
        set(value) {
            exoPlayer = value
            manager?.player = value
        }

    /** The video shown and exported. */
    val videoUri: String
        get() = uri

    /** The id of the chosen filter (its downloadUrl); cleared when the page closes. */
    val statusText: MutableStateFlow<String>
        get() = selectedEffectId

    /**
     * Created by playerManager() on first call and reused after that.
     */
    private var manager: VideoPlayerManager? = null

    /** Follows the page's player: playing or not, position, repeat mode. Made on first use. */
    fun playerManager(): VideoPlayerManager =
        manager ?: VideoPlayerManager(viewModelScope, AppContextHolder.appContext).also { manager = it }

    /** Applies [items] (the filter's effects, none for the original) to the player. */
    fun updateItems(items: List<Effect>, autoPlay: Boolean, reApply: Boolean) {
        playEffect(items, autoPlay, reApply)
    }

    /**
     * sizeOf counts each entry as 1, so the cache holds up to maxSize filters (30 here); a miss
     * calls create, and if create returns null, get returns null and nothing is stored.
     */
    class EffectListCache(maxSize: Int) : LruCache<VideoEffect, List<Effect>>(maxSize) {
        override fun entryRemoved(
            evicted: Boolean,
            key: VideoEffect?,
            oldValue: List<Effect>?,
            newValue: List<Effect>?
        ) {
        }

        override fun sizeOf(key: VideoEffect?, value: List<Effect>?): Int = 1
        override fun create(key: VideoEffect): List<Effect>? {
            // runBlocking makes a cache miss in get() block the calling thread until
            // LoadFilterEffectJob finishes.
            return runBlocking {
                LoadFilterEffectJob(key).run()
            }
        }
    }

    class EnhanceViewModelMarker
}
