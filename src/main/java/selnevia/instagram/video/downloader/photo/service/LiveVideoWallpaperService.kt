/*
 * Runs a live wallpaper that plays a saved video on each wallpaper engine's surface. Each
 * VideoEngine adds itself to a shared set when it is created. It builds a MediaPlayer once its
 * surface exists and releases the player when the surface or the engine goes away. The companion
 * reads the saved video address. When it is told the wallpaper was set, it posts a reload to every
 * registered engine on the main thread. Launcher opens the system page for this service.
 */
package selnevia.instagram.video.downloader.photo.service

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.activity.result.ActivityResultLauncher
import logging.AppLogger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The live wallpaper: plays the downloaded video that WallpaperHelper.setLiveWallpaper saved the
 * address of ("video_live_wallpaper_file_path" in the app's private files), muted and looping, on
 * the wallpaper surface; it pauses while the wallpaper isn't visible.
 */
class LiveVideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var surface: SurfaceHolder? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // Registered so that onWallpaperSet can reach this engine; onDestroy removes it again.
            engines.add(this)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            surface = holder
            startPlayer()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Before a player exists there is nothing to start or pause; the prepared listener
            // handles the first start instead.
            val player = player ?: return
            // start or pause can throw while the player is in the wrong state, so the error is
            // swallowed and a visibility change never crashes the wallpaper.
            runCatching { if (visible) player.start() else player.pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player draws onto this surface, so it is released before the surface reference
            // is dropped.
            releasePlayer()
            surface = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            engines.remove(this)
            releasePlayer()
            super.onDestroy()
        }

        /** Starts over with the video saved now, e.g. after another video was chosen. */
        fun reload() {
            // Releasing first keeps at most one player per engine.
            releasePlayer()
            startPlayer()
        }

        private fun startPlayer() {
            // With no surface yet, onSurfaceCreated starts the player later.
            val holder = surface ?: return
            // With no saved video the surface stays empty until a reload after a video is saved.
            val uri = readVideoUri(this@LiveVideoWallpaperService) ?: return
            runCatching {
                player = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(this@LiveVideoWallpaperService, uri)
                    isLooping = true
                    setVolume(0f, 0f)
                    // Starts only if the wallpaper is visible when preparation ends; otherwise
                    // onVisibilityChanged starts it later.
                    setOnPreparedListener { if (isVisible) it.start() }
                    prepareAsync()
                }
            }.onFailure {
                AppLogger.e { "LiveVideoWallpaper: can't play $uri: $it" }
                // Clears any player left from the failed attempt.
                releasePlayer()
            }
        }

        private fun releasePlayer() {
            player?.let { runCatching { it.release() } }
            player = null
        }
    }

    /** Java and Kotlin callers open the system's live wallpaper page through this. */
    object Launcher {
        /**
         * Opens the system page that previews this wallpaper and sets it; [launcher] gets the
         * result (OK once it is set).
         */
        @JvmStatic
        fun launch(context: Context, launcher: ActivityResultLauncher<Intent>) {
            // Names this service as the component that the system page should preview.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, LiveVideoWallpaperService::class.java),
            )
            launcher.launch(intent)
        }
    }

    companion object {
        /** The private file that holds the address of the video to play. */
        const val VIDEO_PATH_FILE = "video_live_wallpaper_file_path"

        /**
         * Copy-on-write, so the loop in onWallpaperSet can iterate while engines are added or
         * removed.
         */
        private val engines = CopyOnWriteArraySet<VideoEngine>()
        private val mainHandler = Handler(Looper.getMainLooper())

        /** The video saved for the wallpaper, or null when none was saved yet. */
        @JvmStatic
        fun readVideoUri(context: Context): Uri? = runCatching {
            // Reads the whole file as UTF-8. A missing file or a read error gives null, and blank
            // content also counts as no video.
            context.openFileInput(VIDEO_PATH_FILE).use { it.readBytes().toString(Charsets.UTF_8) }
        }.getOrNull()?.takeIf { it.isNotBlank() }?.let(Uri::parse)

        /** Called once the system set this wallpaper: running engines start the video saved now. */
        @JvmStatic
        fun onWallpaperSet() {
            // Posted to the main looper, so reloads run on the main thread whichever thread calls
            // this.
            mainHandler.post { engines.forEach { it.reload() } }
        }

        /** Makes the running wallpaper play the video saved now (the preview page's name for it). */
        @JvmStatic
        fun triggerReEnforce() = onWallpaperSet()
    }
}
