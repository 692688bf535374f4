/*
 * Draws a template's cover as a cropped image and, when a video url is given, stacks a muted
 * looping ExoPlayer view over it in the same Box. TemplatePreview chooses the layers, and
 * CoverVideoPreview feeds it the app's shared image loader. LoopingVideo owns the player: it
 * builds one per url inside remember. A DisposableEffect keyed on that player removes its listener
 * and releases it when the url changes or the preview leaves composition. The player view's
 * shutter is transparent, so the cover stays visible beneath it until video frames are drawn.
 */
package preview

import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.ImageLoader
import coil.compose.AsyncImage
import util.appImageLoader

/**
 * A template's cover: the cover image, with the template's sample video playing over it (muted,
 * looping, from [frameMs]) once its first frame is there. Without a video only the cover shows.
 */
@Composable
fun TemplatePreview(
    coverUrl: String,
    videoUrl: String,
    modifier: Modifier,
    frameMs: Int,
    imageLoader: ImageLoader,
) {
    Box(modifier) {
        // An empty cover url is passed to Coil as null rather than as a request for an empty
        // string.
        AsyncImage(
            model = coverUrl.ifEmpty { null },
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (videoUrl.isNotEmpty()) {
            // frameMs is widened to Long for the player's start position; an empty video url adds
            // no player at all.
            LoopingVideo(videoUrl, frameMs.toLong(), Modifier.fillMaxSize())
        }
    }
}

/** The same cover for the template gallery (its frame options are the gallery's own). */
@Composable
fun CoverVideoPreview(
    coverModel: String,
    videoUrl: String,
    modifier: Modifier,
    frameMs: Int,
    frameOptions: Any? = null,
) {
    TemplatePreview(coverModel, videoUrl, modifier, frameMs, appImageLoader())
}

@OptIn(UnstableApi::class)
@Composable
private fun LoopingVideo(videoUrl: String, startMs: Long, modifier: Modifier) {
    val context = LocalContext.current
    var firstFrame by remember(videoUrl) { mutableStateOf(false) }
    // Volume 0 mutes the video, REPEAT_MODE_ALL restarts the single item when it ends, and
    // setMediaItem starts at startMs; setting playWhenReady before prepare makes playback begin as
    // soon as the media is ready.
    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
            setMediaItem(MediaItem.fromUri(videoUrl), startMs)
            playWhenReady = true
            prepare()
        }
    }
    // Keyed on player, so when the url changes the previous player is released through onDispose.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                firstFrame = true
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    if (videoUrl.isNotEmpty()) {
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    useController = false
                    // ZOOM fills the box and crops the video, matching the cover's
                    // ContentScale.Crop so both layers line up.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
                    this.player = player
                }
            },
            modifier = modifier,
        )
    }
}
