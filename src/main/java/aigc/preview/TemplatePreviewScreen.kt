/*
 * Shows a looping, autoplaying video preview with a cover image that is removed once the player
 * first reports ready. One ExoPlayer is built per composition and reads through the downloader's
 * cache when that can be obtained. TemplatePlayerPreparer prepares it whenever videoUrl changes,
 * and it is released when the screen leaves composition. A lifecycle observer pauses it with the
 * host and resumes it only if it was set to play, and PlayerViewFactory supplies the Android view
 * that renders it.
 */
package aigc.preview

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.core.ServiceLocator
import app.download3.TaskHandler
import downloader.core.MediaXCacheSupplier
import downloader.core.MediaXDownloaderCore
import com.blankj.utilcode.util.SizeUtils
import coil.compose.AsyncImage

object TemplatePreviewScreen {
    /**
     * This is 80dp converted to pixels once, when the object is first used, and PlayerViewFactory
     * uses it as the overlay height.
     */
    val gradientHeight: Int = SizeUtils.dp2px(80.0f)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun showTemplatePreview(videoUrl: String, subtitle: String?, modifier: Modifier) {
        val context = LocalContext.current
        val isSubtitleHidden = remember { mutableStateOf(false) }
        // The remember call has no keys, so a new videoUrl reuses this player and only the
        // preparation effect reruns.
        val player: ExoPlayer = remember {
            val cacheResult = runCatching {
                // the downloader core is resolved before its cache is read
                TaskHandler.lazyDownloader.value as MediaXDownloaderCore
                (TaskHandler.lazyUpdater.value as MediaXCacheSupplier).getCacheHolder().dataSourceFactory as CacheDataSource.Factory
            }
            // Any failure to look up or cast the cache factory falls back to an uncached default
            // data source.
            val dataSourceFactory: DataSource.Factory = cacheResult.getOrElse { DefaultDataSource.Factory(context) }
            val builder = ExoPlayer.Builder(context)
            builder.setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            val builtPlayer = builder.build()
            // Playback starts as soon as preparation finishes, and the single item repeats without
            // end.
            builtPlayer.playWhenReady = true
            builtPlayer.repeatMode = Player.REPEAT_MODE_ONE
            builtPlayer.addListener(PlaybackReadyListener(builtPlayer, isSubtitleHidden))
            builtPlayer
        }

        LaunchedEffect(videoUrl, TemplatePlayerPreparer(videoUrl, player))

        DisposableEffect(Unit) {
            // The player is released once when the screen leaves composition, which is also when
            // remember discards it, so no later recomposition sees a released player.
            onDispose { player.release() }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        val wasPlaying = remember { mutableStateOf(false) }
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // Resume restarts playback if it was running or about to run at pause,
                        // so a clip still loading then plays once the page is back.
                        wasPlaying.value = player.playWhenReady
                        player.pause()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (wasPlaying.value) {
                            player.play()
                        }
                    }
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer stops it outliving this composition and stops an old owner's
            // events reaching the player when lifecycleOwner changes.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        Box(modifier = modifier.fillMaxSize()) {
            // the cover stays until the player reports it is ready
            if (!subtitle.isNullOrEmpty() && !isSubtitleHidden.value) {
                // The subtitle string is the image model, drawn cropped to fill the box with the
                // image loader taken from ServiceLocator.
                AsyncImage(subtitle, null, ServiceLocator.getService(), Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            // The unchecked cast holds because kind 0 takes a Context and returns the FrameLayout
            // it builds.
            AndroidView(
                factory = PlayerViewFactory(player, 0) as (Context) -> View,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
