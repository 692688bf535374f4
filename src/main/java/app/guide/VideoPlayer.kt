/*
 * Renders a looping video in Compose without the built-in controls, with a thumbnail, a spinner
 * and a play or retry overlay driven by playback flags. One ExoPlayer is built per composition and
 * reads media through the download engine's cached data source when that can be obtained. A
 * PlayerListener writes the shared flags. Effects load the URL whenever it changes, re-prepare up
 * to three times while playback keeps buffering, pause and resume with the host lifecycle, and
 * release the player when the composable leaves.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.image.RemoteImage
import app.download3.TaskHandler
import app.theme.LocalAppColorScheme

@Composable
fun VideoPlayer(
    modifier: Modifier,
    videoUrl: String,
    thumbnail: String?,
    onPlayerReady: ((Player) -> Unit)? = null,
) {
    val context = LocalContext.current
    val colors = LocalAppColorScheme.current
    // These four flags are written by PlayerListener and read by the overlay. isBuffering starts
    // true, so the spinner shows before the first callback arrives.
    val isReady = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(true) }
    val hasError = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    // Counts automatic re-prepares from the retry loop, and the manual retry button resets it to
    // zero.
    val retryCount = remember { mutableIntStateOf(0) }

    // remember has no keys, so the player and its listener are built once and keep the
    // onPlayerReady passed at first composition.
    val player =
        remember {
            // Falls back to an uncached source when the shared cache is unavailable.
            val dataSourceFactory: DataSource.Factory =
                try {
                    // The download engine's media cache (one SimpleCache per folder).
                    val cacheUpdater = TaskHandler.lazyUpdater.value
                    // Any exception while getting the updater or its cache holder lands in the
                    // catch below.
                    val cache = cacheUpdater.getCacheHolder().dataSourceFactory

                    cache
                } catch (e: Exception) {
                    DefaultDataSource.Factory(context)
                }

            // Every media item set later goes through this data source, so both the first load and
            // the retries use the same cache choice.
            val mediaSourceFactory =
                DefaultMediaSourceFactory(dataSourceFactory)

            val player =
                ExoPlayer.Builder(context)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build()

            // playWhenReady starts playback as soon as READY is reached, and REPEAT_MODE_ONE loops
            // the single item.
            player.apply {
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ONE
            }

            // The listener is attached before any media item is set, so it sees the first
            // BUFFERING and READY transitions.
            PlayerListener(
                player,
                onPlayerReady,
                isBuffering,
                hasError,
                isReady,
                isPlaying,
            ).let { listener ->
                player.addListener(listener)
            }

            player
        }

    // Runs on first composition and again for each new URL. It clears a previous error so that the
    // overlay leaves the retry state.
    LaunchedEffect(videoUrl) {
        hasError.value = false

        val mediaItem = MediaItem.fromUri(videoUrl)

        player.setMediaItem(mediaItem)
        player.prepare()
    }

    // Lets the long-running loop below read the newest URL without being restarted.
    val currentVideoUrl = rememberUpdatedState(videoUrl)
    // The player never changes, so this runs once. Example: while still buffering with no error,
    // re-prepares happen at about 2 s, 4 s and 6 s and the loop ends near 8 s. If buffering clears
    // by 3 s, the 4 s check fails and the last check runs at once with no delay.
    LaunchedEffect(player) {
        kotlinx.coroutines.delay(2000)

        repeat(3) {
            if (isBuffering.value && !hasError.value) {
                retryCount.intValue = retryCount.intValue + 1
                player.setMediaItem(MediaItem.fromUri(currentVideoUrl.value))
                player.prepare()
                kotlinx.coroutines.delay(2000)
            }
        }
    }

    // The Unit key means this cleanup runs only when the composable leaves; the player is stopped
    // and then released.
    DisposableEffect(Unit) {
        onDispose {
            player.stop()
            player.release()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // addObserver replays ON_RESUME when the lifecycle is already resumed, and this flag makes
    // that first resume a no-op. Only a resume that follows a pause restarts playback.
    val isInitialized = remember { mutableStateOf(false) }

    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        if (isInitialized.value) {
                            player.play()
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        isInitialized.value = true
                        player.pause()
                    }
                    else -> {}
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The thumbnail shows only before the first READY, while buffering or after an error.
        // Nothing here resets isReady, so once playback has been ready the thumbnail stays hidden.
        val shouldShowThumbnail = !thumbnail.isNullOrEmpty() && !isReady.value && (isBuffering.value || hasError.value)
        if (shouldShowThumbnail) {
            RemoteImage(
                model = thumbnail,
                contentDescription = "Thumbnail",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        AndroidView(
            factory = {
                PlayerView(it).apply {
                    // useController is false, so the overlay below is the only on-screen control.
                    this.player = player
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize(),
        )

        // The spinner wins while buffering. onPlayerError clears isBuffering, so an error falls
        // through to the button branch, as do paused and not-yet-started states.
        when {
            isBuffering.value -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = colors.primary,
                    )
                }
            }
            !isPlaying.value -> {
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center,
                ) {
                    IconButton(
                        onClick = {
                            if (hasError.value) {
                                retryCount.intValue = 0
                                hasError.value = false
                                isBuffering.value = true
                                player.setMediaItem(MediaItem.fromUri(videoUrl))
                                player.prepare()
                            } else {
                                player.play()
                            }
                        },
                        modifier = Modifier.size(64.dp),
                    ) {
                        // The Settings icon serves as the retry glyph while an error is set.
                        val icon = if (hasError.value) Icons.Default.Settings else Icons.Default.PlayArrow
                        Icon(
                            imageVector = icon,
                            contentDescription = if (hasError.value) "Retry" else "Play",
                            tint = Color.White,
                            modifier = Modifier.size(32.dp),
                        )
                    }
                }
            }
        }
    }
}
