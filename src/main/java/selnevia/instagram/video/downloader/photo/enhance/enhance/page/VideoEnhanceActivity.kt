/*
 * Plays a video for enhancement with ExoPlayer and lets the user pick a filter before export.
 * onCreate sets up three Compose areas, back handling and a player-view observer, builds the
 * player, hands it to both the player manager and the view model, and prepares the URI as a paused
 * single-item loop. onStop and onStart pause and resume playback and the GL surface, remembering
 * whether it was playing. finish and onDestroy both detach this listener, reset status and items,
 * and release and null the player, so whichever runs second finds no player. exportVideo passes
 * the URI and the selected filter to the exporting page.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import callbacks.VideoPageBundleProvider
import app.ui.binding.PlayerBaseBinding
import app.dialog.CommonTipsDialog
import app.dialog.ConfirmDialog
import app.enhance2.EnhanceViewModelFactory2
import enhance.dialog.AiCountPurchaseDialog
import enhance.dialog.EnhanceInterceptDialog2
import app.enhance2.VideoEnhanceApplyListener as PlayerViewCallback
import enhanceui.VideoEnhanceBottomPanel
import app.enhance2.VideoEnhanceCloseListener
import enhanceui.VideoEnhanceOverlay
import enhanceui.VideoEnhanceTopBar
import app.enhance2.VideoEnhanceViewModel
import app.enhance2.ExitConfirmBackCallback as VideoExitBackCallback
import export.VideoExportParams
import ext.ViewExt
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.launch
import playback.PlayerEventsJob
import playback.PlayerProgressJob
import util.DialogUtil
import app.download.EventAgent

class VideoEnhanceActivity : BaseCompatActivity(), Player.Listener {
    lateinit var binding: PlayerBaseBinding
    /**
     * The factory receives the "video_uri_key" extra, or an empty string when it is absent.
     */
    val viewModelLazy: Lazy<VideoEnhanceViewModel> = viewModels(factoryProducer = { EnhanceViewModelFactory2(intent.getStringExtra("video_uri_key").orEmpty()) })
    var videoPlayerDialog: AiCountPurchaseDialog? = null
    var enhanceStatusDialog: EnhanceInterceptDialog2? = null
    /**
     * Written in onStop and read in onStart to decide whether playback resumes.
     */
    var wasPlayingBeforeStop = false
    var currentConfirmDialog: ConfirmDialog? = null
    val analyticsBundleLazy = lazy(VideoPageBundleProvider(this, 2))
    fun getViewModel(): VideoEnhanceViewModel { return viewModelLazy.value }

    /** The page's view model, as a property. */
    @get:JvmName("viewModelValue")
    val viewModel: VideoEnhanceViewModel
        get() = viewModelLazy.value

    /** The leave-without-exporting confirmation on screen, if any. */
    var exitDialog: ConfirmDialog? by this::currentConfirmDialog

    /** The intercept sheet on screen, if any. */
    var enhanceStatus: EnhanceInterceptDialog2? by this::enhanceStatusDialog

    /** The credits purchase sheet on screen, if any. */
    var videoPlayer: AiCountPurchaseDialog? by this::videoPlayerDialog

    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * 启动视频增强页面
         */
        fun start(context: Context, videoUri: String?, from: String) {
            val intent = Intent(context, VideoEnhanceActivity::class.java)
            intent.putExtra("video_uri_key", videoUri)
            intent.putExtra("from_key", from)
            context.startActivity(intent)
        }
    }

    /**
     * Teardown also runs here so the player is released as soon as the page finishes. Once
     * vm.player is null, the later onDestroy skips the player calls but resets status and items
     * again.
     */
    override fun finish() {
        val vm = getViewModel()
        vm.player?.removeListener(this)
        vm.statusText.value = ""
        vm.updateItems(emptyList(), true, false)
        vm.player?.release()
        vm.player = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_enhance)
        applySystemBarInsets(binding.rootLayout)
        binding.composeBar.setContent { VideoEnhanceTopBar(this) }
        binding.composeBottom.setContent { VideoEnhanceBottomPanel(this) }
        binding.composeOverlay.setContent { VideoEnhanceOverlay(this) }
        val onBackPressedCallback = VideoExitBackCallback(this)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        ViewExt.observe(binding.playerView, PlayerViewCallback(this))
        val vm = getViewModel()
        // The player is first set up for the manager: its data source factory, its repeat mode,
        // the manager as listener, and the progress and event jobs in the manager's scope.
        val manager = vm.playerManager()
        val scope = manager.scope
        val builder = ExoPlayer.Builder(manager.context.applicationContext)
        builder.setMediaSourceFactory(DefaultMediaSourceFactory(manager.dataSourceFactoryProvider.invoke()))
        val player = builder.build()
        player.playWhenReady = true
        manager.player = player
        player.repeatMode = manager.repeatModeState.value
        player.addListener(manager)
        scope.launch(block = PlayerProgressJob(manager, null))
        scope.launch(block = PlayerEventsJob(manager, null))
        vm.player = player
        vm.playerManager().playingState.value = false
        // This overrides the earlier playWhenReady = true, so the video prepares paused, matching
        // playingState false.
        player.playWhenReady = false
        player.setMediaItem(MediaItem.Builder().setUri(vm.videoUri).build())
        vm.updateItems(emptyList(), false, false)
        player.prepare()
        // This replaces the manager's repeat mode applied earlier, so the single item loops.
        player.repeatMode = Player.REPEAT_MODE_ONE
        // Registering this activity is what lets onPlayerError run; finish and onDestroy remove it
        // again.
        player.addListener(this)
        binding.playerView.player = player
        // 埋点记录：进入视频增强页面
        EventAgent.logEvent("video_enhance_page_show", analyticsBundleLazy.value as Bundle)
    }

    override fun onDestroy() {
        val vm = getViewModel()
        vm.player?.removeListener(this)
        vm.statusText.value = ""
        vm.updateItems(emptyList(), true, false)
        vm.player?.release()
        vm.player = null
        super.onDestroy()
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only the cause two levels down is checked: a PlaybackException wrapping an exception
        // that wraps a VideoFrameProcessingException shows the dialog, and other errors show
        // nothing here.
        val cause = error.cause?.cause
        if (cause is VideoFrameProcessingException) {
            val displayTitle = getString(R.string.file_not_supported)
            val closeBtn = VideoEnhanceCloseListener(this)
            val confirmBtn = getString(R.string.exit)
            val content = ""
            // Both the close action and the click listener are separate VideoEnhanceCloseListener
            // instances on this activity.
            val onClickListener = VideoEnhanceCloseListener(this)
            DialogUtil.showDialog(
                CommonTipsDialog.newInstance(
                    displayTitle,
                    null,
                    confirmBtn,
                    content,
                    closeBtn,
                    onClickListener),
                this)
        }
    }

    fun exportVideo() {
        val vm = getViewModel()
        // Takes the first selected filter, or null when none is selected.
        val selected = vm.videoFilters.value.find { it.selected }
        val config = VideoExportParams(vm.videoUri, selected)
        val intent = Intent(this, VideoExportingActivity::class.java)
        intent.putExtra("video_enhance_config", config)
        startActivity(intent)
        // Finishing releases the player through the overridden finish.
        finish()
    }

    override fun onStart() {
        super.onStart()
        (binding.playerView.videoSurfaceView as? GLSurfaceView)?.onResume()
        if (wasPlayingBeforeStop) {
            val player = getViewModel().player
            // Calls play only when the player is not already playing.
            if (player != null && !player.isPlaying) {
                player.play()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val vm = getViewModel()
        // Recorded before pause; reading it afterwards would always give false.
        wasPlayingBeforeStop = vm.player?.isPlaying == true
        vm.player?.pause()
        (binding.playerView.videoSurfaceView as? GLSurfaceView)?.onPause()
    }
}
