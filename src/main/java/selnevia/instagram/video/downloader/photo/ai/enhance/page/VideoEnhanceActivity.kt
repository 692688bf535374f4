/*
 * Shows a video preview with Compose top bar, style list and bottom bar, all bound to one
 * EnhanceViewModel, and then hands off to VideoExportingActivity. onCreate builds an ExoPlayer,
 * stores it both in the view model's player controller and as the view model's player, prepares
 * the video URI to loop without auto-play, and attaches it to the player view. releasePlayer
 * clears the listener, URI and state before releasing and nulling the player. It runs from both
 * finish and onDestroy, so it must cope with a player that is already null. onStop and onStart
 * remember whether playback was running and resume it, pausing and resuming a GLSurfaceView
 * surface alongside.
 */
package selnevia.instagram.video.downloader.photo.ai.enhance.page

import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import core.EnhanceController
import core.EnhanceUiState

import databinding.ActivityVideoEnhanceBinding

import dialog.CommonDialog
import app.dialog.ConfirmDialog

import enhance.EnhanceViewModel
import enhance.VideoEnhanceBottomBar
import enhance.VideoEnhanceStyleList
import enhance.VideoEnhanceTopBar

import ext.ViewClickExt

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

import kotlinx.coroutines.launch

import model.VideoEnhanceConfig

import util.DialogUtils
import app.download.EventAgent
class VideoEnhanceActivity : BaseCompatActivity(), Player.Listener {

    companion object {
        /**
         * Launches the screen, passing the video URI, which may be null, and the source tag as
         * string extras under fixed keys.
         */
        fun start(context: Context, videoUri: String?, from: String) {
            val intent = Intent(context, VideoEnhanceActivity::class.java)
            intent.putExtra("video_uri_key", videoUri)
            intent.putExtra("from_key", from)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVideoEnhanceBinding

    private var uiState: EnhanceUiState? = null
    private var controller: EnhanceController? = null
    /**
     * Set in onStop from the player's isPlaying, so onStart resumes only playback that was running
     * when the screen was hidden.
     */
    private var wasPlaying = false

    private var exitDialog: ConfirmDialog? = null

    private val viewModel: EnhanceViewModel by viewModels()

    /**
     * Empty bundle sent as the parameters of the page-show event.
     */
    private val eventBundle: Bundle by lazy {
        Bundle().apply {

        }
    }

    fun getEnhanceViewModel(): EnhanceViewModel {
        return viewModel
    }

    /**
     * The export config takes the prompt flagged isSelected, or null if none is, plus the view
     * model's URI and preview size. Calling finish here releases the player before the export
     * screen takes over.
     */
    fun navigateToExport() {
        val selectedPrompt = getEnhanceViewModel().promptHolder.prompts.value.find { it.isSelected }
        val videoEnhanceConfig = VideoEnhanceConfig(
            videoUri = getEnhanceViewModel().videoUri,
            selectedPrompt = selectedPrompt,
            previewWidth = getEnhanceViewModel().previewSize.width,
            previewHeight = getEnhanceViewModel().previewSize.height,
        )

        val intent = Intent(this, VideoExportingActivity::class.java)
        intent.putExtra("video_enhance_config", videoEnhanceConfig)
        startActivity(intent)
        finish()
    }

    override fun finish() {
        releasePlayer()
        super.finish()
    }

    /**
     * The listener is removed first so no later player callbacks reach this activity. The player
     * is nulled after release, so a second call from onDestroy after finish skips both player
     * calls and only resets the URI and state again.
     */
    fun releasePlayer() {
        getEnhanceViewModel().player?.removeListener(this)
        getEnhanceViewModel().currentUri.value = ""
        getEnhanceViewModel().updateState(emptyList(), true, false)
        getEnhanceViewModel().player?.release()
        getEnhanceViewModel().player = null
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_video_enhance) as ActivityVideoEnhanceBinding

        setSupportActionBar(insetsView = binding.rootLayout)
        binding.topBarComposeView.apply {

            setContent {
                VideoEnhanceTopBar(getEnhanceViewModel())
            }
        }

        binding.styleComposeView.apply {

            setContent {
                VideoEnhanceStyleList(getEnhanceViewModel())
            }
        }

        binding.bottomComposeView.apply {

            setContent {
                VideoEnhanceBottomBar(getEnhanceViewModel())
            }
        }

        // Back press goes straight to finish, so the player is released without any confirmation.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.playerView.apply {
            // A tap toggles play and pause, and does nothing once the player has been released.
            ViewClickExt.setOnSingleClickListener(this) {
                getEnhanceViewModel().player?.let {
                    if (it.isPlaying) it.pause() else it.play()
                }
            }
        }

        with(getEnhanceViewModel()) {
            // Build the player through the view model's controller and keep it as the current player
            val playerController = playerController()
            val exoPlayer = ExoPlayer.Builder(playerController.context.applicationContext)
                .setMediaSourceFactory(DefaultMediaSourceFactory(playerController.dataSourceFactoryProvider()))
                .build()
            exoPlayer.playWhenReady = true
            playerController.player = exoPlayer
            exoPlayer.repeatMode = playerController.repeatModeState.value
            exoPlayer.addListener(playerController)
            // Two coroutines in the controller's scope mirror repeatModeState and
            // playWhenReadyState onto the controller's current player. The safe call makes them
            // skip when that player is null.
            playerController.scope.launch {
                playerController.repeatModeState.collect { playerController.player?.repeatMode = it }
            }
            playerController.scope.launch {
                playerController.playWhenReadyState.collect { playerController.player?.playWhenReady = it }
            }
            player = exoPlayer
            // Setting the state to false makes the collector push false as well. The direct
            // assignment below keeps the player paused even before that collector runs.
            playerController().playWhenReadyState.value = false

            exoPlayer.playWhenReady = false
            exoPlayer.setMediaItem(MediaItem.Builder().setUri(videoUri).build())
            updateState(emptyList(), false, false)
            exoPlayer.prepare()
            // Repeat-one overrides the value copied from repeatModeState above, though a later
            // value collected from that state would replace it.
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            // The activity listener is added after prepare is called, so onPlayerError sees only
            // errors reported from then on.
            exoPlayer.addListener(this@VideoEnhanceActivity)
        }

        binding.playerView.apply {
            player = getEnhanceViewModel().player
        }

        EventAgent.logEvent("video_enhance_page_show", eventBundle)
    }

    /**
     * Only failures whose cause's cause is a VideoFrameProcessingException get a dialog. Its end
     * button finishes the screen, dismissing it does nothing, and other errors are ignored here.
     */
    override fun onPlayerError(error: PlaybackException) {

        val cause: Throwable? = error.cause
        if (cause?.cause is VideoFrameProcessingException) {
            DialogUtils.showDialog(
                CommonDialog.newInstance(
                    getString(R.string.file_not_supported), null, getString(R.string.exit), "",
                    onDismissRequest = {

                    }, onEndClick = {
                        finish()
                    }
                ), this
            )
        }
    }

    override fun onStart() {
        super.onStart()

        (binding.playerView.videoSurfaceView as? GLSurfaceView)?.onResume()

        // Resumes only if the video was playing at onStop and is not already playing again.
        if (wasPlaying) {

            getEnhanceViewModel().player?.let {
                if (!it.isPlaying) {
                    it.play()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Recorded before pausing, because pausing turns isPlaying false.
        wasPlaying = getEnhanceViewModel().player?.isPlaying == true

        getEnhanceViewModel().player?.let {
            // Pauses through playWhenReady without releasing the player, then pauses the GL
            // surface if the player view uses one.
            it.setPlayWhenReady(false)
        }

        (binding.playerView.videoSurfaceView as? GLSurfaceView)?.onPause()
    }
}
