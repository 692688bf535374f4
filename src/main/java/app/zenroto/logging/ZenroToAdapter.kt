/*
 * Shows a download task's media items in a RecyclerView: "photo" items get a zoomable image holder
 * loaded through Glide, and every other type gets a video holder backed by its own ExoPlayer. Each
 * bound holder is kept in holders until it is recycled, so adapter-wide switches can reach it:
 * setting active activates the holder whose boundPosition equals currentPosition and releases
 * every other player. A video holder picks a local file or a remote URL and builds a player only
 * when that URL changes. It reports buffering, playing and end states to the PreviewBinder. Each
 * holder's shouldPlay flag follows the controls and player callbacks, but it only changes on the
 * holder at currentPosition.
 */
package app.zenroto.logging

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ConstantResultAction
import app.callbacks2.MultiCaseProvider
import app.common.StringLogMessage
import app.core.ActivityDestroyedLogger
import app.core.ActivityResumedLogger
import app.core.MivoViaCacheSupplier
import app.core.CacheClearLogger
import app.download.EventAgent
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.enhance2.DiagnosticMessageSupplier
import logging.AppLogger
import app.zenroto.ui.PreviewVisibilityListener
import app.zenroto.userinfo.PreviewBinder
import app.parse2.ConstantSupplier
import app.parse2.ParseChainSupplier
import app.playcontrol.PlayerHolder
import app.purchase.ui.SwitchedAction
import app.toast.ToastHelper
import com.synerix.android.downloads.db.LinkInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView
import selnevia.instagram.video.downloader.photo.playcontrol.PlayerView
import kotlin.jvm.internal.Ref
import media.files.FileUtils

class ZenroToAdapter(
    private val activity: ZenroToActivity,
    val playerManager: PlayerHolder,
    private val task: DownloadTask,
    var items: ArrayList<LinkInfo>,
    private val multiInfoLayoutProxy: PreviewBinder,
    private val onMediaTypeChanged: PreviewVisibilityListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every image load; DiskCacheStrategy.ALL keeps both the fetched data and the
     * decoded result on disk, so reopening the same image reads from the cache.
     */
    private val requestOptions: RequestOptions

    init {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions = options
    }

    /**
     * Holders that are bound and not yet recycled; because this is a set, rebinding the same
     * holder keeps a single entry. The active setter, pauseAll and onPlayAction iterate it.
     */
    val holders = HashSet<RecyclerView.ViewHolder>()
    /**
     * Assign currentPosition before this. The setter uses it to pick the single video holder to
     * activate, and only if that holder is bound; it releases the player of every other video
     * holder, and setting false releases them all.
     */
    var active: Boolean = false
        set(value) {
            field = value
            AppLogger.logger.log(PlayStateLogger(value))
            holders.forEach { holder ->
                if (holder is VideoViewHolder) {
                    if (value && currentPosition == holder.boundPosition) {
                        holder.activate()
                    } else {
                        holder.release()
                    }
                }
            }
        }
    /**
     * The page that may play. Changing it alone starts or stops nothing; play(), pause() and
     * loadMedia act only on the holder whose boundPosition matches it.
     */
    var currentPosition: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only type "photo" maps to 1, the image layout; video, audio, null or any other type maps
        // to 2 and gets a VideoViewHolder.
        return if (items[position].type == "photo") 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = items[position]
        (holder as? ImageViewHolder)?.let {
            // A finished download whose local file still exists loads at full quality with no
            // thumbnail, preferring localUri, then displayUrl, then url, and skipping each one
            // that is empty. Otherwise the remote displayUrl (or url) loads with thumbnailUrl as a
            // preview.
            if (task.downloadStatus == DownloadStatus.SUCCESS && FileUtils.fileExists(
                    activity,
                    info.localUri
                )
            ) {
                it.loadImage((info.localUri?.takeIf { str -> str.isNotEmpty() }
                    ?: info.displayUrl?.takeIf { str -> str.isNotEmpty() } ?: info.url), null, true)
            } else {
                it.loadImage((info.displayUrl?.takeIf { str -> str.isNotEmpty() } ?: info.url),
                    info.thumbnailUrl, false)
            }
        }
        (holder as? VideoViewHolder)?.let {
            it.bindData(info, position)
        }
        // Added after binding so the active setter and pauseAll can reach it; onViewRecycled
        // removes it again.
        holders.add(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = activity
        return if (viewType == 1) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_multi_image, parent, false)
            ImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_multi_video, parent, false)
            VideoViewHolder(view)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holders.remove(holder)
    }

    fun pauseAll() {
        AppLogger.logger.log(CacheClearLogger(1))
        holders.forEach { holder ->
            if (holder is VideoViewHolder) {
                AppLogger.logger.log(PauseLogger(holder, 0))
                // Only holders that were set to play need to be paused
                if (holder.shouldPlay) {
                    // The flag is cleared here because pause() below changes it only for the
                    // holder at currentPosition, and this loop must also cover the other pages.
                    holder.shouldPlay = false
                    holder.player?.let {
                        // Pauses through the controls so the play/pause button is refreshed along
                        // with the player.
                        holder.controlView.dispatchPause(it)
                        holder.controlView.updatePlayPauseButton()
                    }
                    holder.pause()
                }
            }
        }
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val photoView: PhotoView = view.findViewById(R.id.photoView)
        private val loadingView: View = view.findViewById(R.id.llHighImageLoading)
        /**
         * When loadHDWithCache is true, the thumbnail is ignored and the loading view is left
         * untouched until the full image succeeds or fails.
         */
        fun loadImage(url: String, thumbnailUrl: String?, loadHDWithCache: Boolean) {
            val logger = AppLogger.logger
            logger.log(ThumbnailLogger(thumbnailUrl, url, loadHDWithCache))
            val res = Glide.with(photoView)
                .load(url)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The full image arrived, so the loading indicator goes away whether or
                        // not a preview was shown.
                        loadingView.visibility = View.GONE
                        // Returning false lets Glide still put the drawable into photoView.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the indicator is hidden and a toast tells the user the
                        // high-definition image did not load.
                        loadingView.visibility = View.GONE
                        ToastHelper.showResText(R.string.high_definition_image_load_failed)
                        return false
                    }

                })
            logger.log(StringLogMessage(thumbnailUrl, 3))
            when {
                // A null or blank thumbnailUrl, or a cached full-quality load, skips the preview
                // request.
                loadHDWithCache.not() && thumbnailUrl != null && thumbnailUrl.isNotBlank() -> {
                    val requestBuilder = Glide.with(photoView)
                        .load(thumbnailUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The preview is up while the full image is still loading, so the
                                // indicator is shown until the main request's listener hides it.
                                loadingView.visibility = View.VISIBLE
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                    // thumbnail() runs both requests together, and Glide shows the preview only
                    // until the full image is ready.
                    res.thumbnail(requestBuilder).into(photoView)
                }

                else -> res.into(photoView)
            }
        }

    }

    inner class VideoViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val playerView: PlayerView = itemView.findViewById(R.id.playerView)
        private val coverView: ImageView = itemView.findViewById(R.id.ivCover)
        val controlView: PlayerControlView =
            rootView.findViewById<View>(R.id.exo_controller) as PlayerControlView
        var player: ExoPlayer? = null
        private var currentUrl: String? = null
        var shouldPlay: Boolean = false

        private var linkInfo: LinkInfo? = null
        var boundPosition = 0

        init {
            // The controls auto-hide after 2500 ms without interaction.
            playerView.setControllerShowTimeoutMs(2500)
            playerView.setResizeMode(0)
            playerView.controllerListener = PlayerState(this, this@ZenroToAdapter)
            // Play and pause taps from the controls go to onPlayAction, which reaches every
            // tracked video holder.
            controlView.actionListener = { playing -> this@ZenroToAdapter.onPlayAction(playing) }
        }

        fun bindData(linkInfo: LinkInfo, position: Int) {
            AppLogger.logger.log(DiagnosticMessageSupplier(linkInfo, 2))
            this.linkInfo = linkInfo
            // Only type "video" shows a cover taken from displayUrl, and it stays until the player
            // reports STATE_READY; other types, such as audio, hide it.
            if (linkInfo.type == "video") {
                coverView.visibility = View.VISIBLE
                Glide.with(coverView)
                    .load(linkInfo.displayUrl)
                    .into(coverView)
            } else {
                coverView.visibility = View.GONE
            }
            this.boundPosition = position
            // Auto-starts the current page, but activate() still does nothing while active is
            // false.
            if (currentPosition == position) {
                activate()
            }
        }

        fun activate() {
            AppLogger.logger.log(PlayLogger(this@ZenroToAdapter, 0))
            // shouldPlay is set after loadMedia because a new URL makes loadMedia call pause(),
            // which would otherwise leave the flag false.
            if (active) {
                loadMedia()
                shouldPlay = true
                player?.let {
                    if (!it.isPlaying) {
                        // Starts playback through the controls so the button state matches; a
                        // player that is already playing is left alone.
                        controlView.dispatchPlay(it)
                        controlView.updatePlayPauseButton()
                    }
                }
                play()
            }
        }

        /**
         * Only records intent, and only on the holder at currentPosition; the player itself is not
         * started here, so broadcasts from onPlayAction leave the other holders unchanged.
         */
        fun play() {
            AppLogger.logger.log(ConstantSupplier(2))
            if (currentPosition == boundPosition) {
                shouldPlay = true
            }
        }

        /**
         * Mirror of play(): it clears shouldPlay only for the holder at currentPosition and never
         * touches the player.
         */
        fun pause() {
            AppLogger.logger.log(ConstantResultAction(1))
            if (currentPosition == boundPosition) {
                shouldPlay = false
            }
        }

        /**
         * Resolves the source and rebuilds the player only when that source changed. When this
         * holder is the current page, it also hands the controls to the PreviewBinder and
         * reapplies the speed.
         */
        fun loadMedia() {
            val activity = activity
            val task = task
            AppLogger.logger.log(MultiCaseProvider(2))
            val linkInfo = this.linkInfo
            if (linkInfo != null) {
                val url =
                    if (task.downloadStatus == DownloadStatus.SUCCESS && FileUtils.fileExists(
                            activity,
                            linkInfo.localUri
                        )
                    ) {
                        // Downloaded with the file present: audioUri first, then localUri, then
                        // url, each taken only when the one before it is null or empty.
                        val path = Ref.ObjectRef<String?>()
                        path.element = linkInfo.audioUri
                        if (path.element.isNullOrEmpty() && !linkInfo.localUri.isNullOrEmpty()) {
                            path.element = linkInfo.localUri
                        }
                        if (path.element.isNullOrEmpty()) {
                            path.element = linkInfo.url
                        }
                        AppLogger.logger.log(LocalPathLogMessage(path))
                        path.element

                    } else {
                        // Not downloaded: audioUri, then localUri only if that file exists, else
                        // url. For example, with audioUri null and localUri pointing to a deleted
                        // file, the remote url is played.
                        val path = Ref.ObjectRef<String?>()
                        path.element = linkInfo.audioUri
                        if (path.element.isNullOrEmpty() && !linkInfo.localUri.isNullOrEmpty()) {
                            if (FileUtils.fileExists(activity, linkInfo.localUri)) {
                                path.element = linkInfo.localUri
                            }
                        }
                        if (path.element.isNullOrEmpty()) {
                            path.element = linkInfo.url
                        }
                        AppLogger.logger.log(LogMessageSupplier(0, path))
                        path.element
                    }
                AppLogger.logger.log(SwitchedAction(url, 2))
                // The same URL keeps the existing player and its position; a new URL builds a
                // fresh player.
                if (currentUrl != url) {
                    // This is recorded before the null checks, so a null url or context is not
                    // retried until release() clears currentUrl.
                    currentUrl = url
                    val context = rootView.context
                    if (context != null && url != null) {
                        val player =
                            if (URLUtil.isNetworkUrl(url)) {
                                ExoPlayer.Builder(context)
                                    .setMediaSourceFactory(
                                        DefaultMediaSourceFactory(
                                            PlayerHolder.lazyFactory.value
                                        )
                                    )
                            } else {
                                ExoPlayer.Builder(context)
                            }
                                .build()
                        this.player = player
                        playerView.setPlayer(player)
                        playerView.requestFocus()
                        // The listener is attached before prepare(), so the buffering and ready
                        // callbacks of this first load are received.
                        player?.addListener(playerListener)
                        player?.setMediaItem(MediaItem.fromUri(url))
                        AppLogger.logger.log(MivoViaCacheSupplier(1))
                        player?.prepare()
                    }
                    // Clears shouldPlay for a freshly loaded source on the current page;
                    // activate() sets it again right after.
                    pause()
                }
                if (currentPosition == boundPosition) {
                    // Only the current page binds its controls to the shared info layout; the flag
                    // tells it whether the task is audio.
                    multiInfoLayoutProxy.bindPlayer(
                        task.mediaInfo.type == "audio",
                        playerManager,
                        controlView
                    )
                    applyPlaybackSpeed()
                }
            }
        }

        /** Drops the player; the holder plays again from the start once it is activated. */
        fun reset() {
            release()
        }

        /**
         * Detaches the view first, and removes the listener before pausing and stopping so those
         * calls feed no state changes back into this holder or the info layout. Clearing
         * currentUrl makes the next loadMedia build a new player.
         */
        fun release() {
            AppLogger.logger.log(ActivityDestroyedLogger(this, 2))
            playerView.setPlayer(null)
            player?.let {
                it.removeListener(playerListener)
                it.pause()
                it.clearMediaItems()
                it.stop()
                it.release()
            }
            player = null
            currentUrl = null
            pause()
        }

        /**
         * Shared by every player this holder builds; loadMedia adds it and release removes it.
         */
        private val playerListener = object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                AppLogger.logger.log(PlayWhenReadyLogger(playWhenReady, reason))
                // Reads isPlaying rather than playWhenReady, because playback may still be waiting
                // on buffering.
                multiInfoLayoutProxy.setPlaying(player?.isPlaying == true)
                if (player?.isPlaying == true) {
                    multiInfoLayoutProxy.hideLoading()
                }
                // Mirrors the player's intent into shouldPlay, which changes only on the current
                // page.
                if (playWhenReady) {
                    play()
                } else {
                    pause()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                AppLogger.logger.log(PlaybackStateLogger(playbackState))
                multiInfoLayoutProxy.setPlaying(player?.isPlaying == true)
                when (playbackState) {
                    Player.STATE_READY -> {
                        multiInfoLayoutProxy.hideLoading()
                        // The player is ready to render, so the cover image is no longer needed.
                        coverView.visibility = View.GONE
                        if (player?.isPlaying == true) {
                            play()
                        } else if (currentPosition == boundPosition) {
                            player?.let {
                                controlView.dispatchPlay(it)
                                controlView.updatePlayPauseButton()
                            }
                        }
                    }

                    Player.STATE_BUFFERING -> {
                        // Loading shows in the horizontal layout only when the binder is loaded
                        // and in horizontal mode; otherwise the info layout's loading flag is set
                        // and redrawn.
                        if (multiInfoLayoutProxy.isLoaded && multiInfoLayoutProxy.horizontalMode) {
                            multiInfoLayoutProxy.horizontalLayout.showLoading()
                        } else {
                            multiInfoLayoutProxy.infoLayout.apply {
                                loading = true
                                refreshLoading()
                            }
                        }
                    }

                    Player.STATE_ENDED -> {
                        pause()
                        multiInfoLayoutProxy.apply {
                            // Invoked with false only when the task's media type is "photo"; video
                            // or audio tasks pass true.
                            onMediaTypeChanged?.invoke(task.mediaInfo.type != "photo")
                        }
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                AppLogger.logger.log(IsPlayingLogger(isPlaying))
                multiInfoLayoutProxy.setPlaying(isPlaying)
            }

            override fun onPlayerError(error: PlaybackException) {
                AppLogger.logger.log(ActivityResumedLogger(error, 4))
                // The error is logged as "code::name": for example, 2001 with
                // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED gives
                // "2001::ERROR_CODE_IO_NETWORK_CONNECTION_FAILED".
                EventAgent.logEvent(
                    "preview_play_error",
                    Bundle().apply { putString("type", "${error.errorCode}::${error.errorCodeName}") }
                )
                pause()
            }
        }

        /**
         * Passes the speed held by playerManager to the controls, and for audio tasks also to the
         * music layout, so a newly built or newly current player shows the speed chosen earlier.
         */
        fun applyPlaybackSpeed() {
            AppLogger.logger.log(ParseChainSupplier(3))
            val manager = playerManager
            val speed = manager.getInstance().speed
            controlView.setPlaybackSpeed(speed)
            if (task.mediaInfo.type == "audio") {
                multiInfoLayoutProxy.musicLayout.setSpeed(manager.getInstance().speed)
            }
        }
    }

    /** The info layouts of the page this adapter plays in. */
    val infoLayout: PreviewBinder
        get() = multiInfoLayoutProxy

    /** Pauses every video that was set to play (the page left the screen). */
    fun pausePlayback() {
        pauseAll()
    }

    /**
     * The user played (true) or paused (false) from the controls: the holder at currentPosition
     * follows it, the others ignore it.
     */
    fun onPlayAction(playing: Boolean) {
        holders.forEach { holder ->
            if (holder is VideoViewHolder) {
                if (playing) holder.play() else holder.pause()
            }
        }
    }
}
