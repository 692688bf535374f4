/*
 * Runs a video export as a Compose screen, using export params read from the intent extra
 * "video_enhance_config", and finishes at once when that extra is missing. onCreate checks the
 * params, sets the content, hands the activity to the view model and then starts the export.
 * onDestroy clears that activity reference. Back presses go through VideoExportBackCallback to
 * showExitDialog, which keeps at most one give-up dialog on screen and logs that it was shown.
 * releaseResources dismisses the give-up dialog and the tips dialog.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.compat.ArrayConverter
import app.dialog.CommonTipsDialog
import app.dialog.ConfirmDialog
import app.download.EventAgent
import export.VideoExportParams as EnhanceConfig
import app.enhance2.VideoExportingViewModel
import app.enhance2.ExportCancelConfirmListener
import app.enhance2.ExportGiveUpCancelListener
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.enhance2.VideoExportBackCallback
import app.enhance2.VideoExportingScreen
import app.enhance2.VideoExportViewModel
import app.executor.BackgroundExecutor
import app.ui.binding.ComposeBaseBinding
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class VideoExportingActivity : BaseCompatActivity() {
    lateinit var binding: ComposeBaseBinding
    /**
     * Lazy, so the intent is read on first use; the safe cast gives null when the extra is absent
     * or of another type.
     */
    private val exportParams: EnhanceConfig? by lazy { intent.getSerializableExtra("video_enhance_config") as? EnhanceConfig }

    /**
     * Kept so showExitDialog can skip showing a second copy and releaseResources can dismiss it.
     */
    var dialog: ConfirmDialog? = null

    /**
     * The factory passes exportParams in; the first access is in onCreate, after the null check,
     * so the params are non-null there.
     */
    val viewModel by viewModels<VideoExportViewModel> { viewModelFactory { initializer { VideoExportingViewModel(exportParams) } } }

    var exportTask: CommonTipsDialog? = null

    /** The export-failed dialog on screen, if any: the same slot as [exportTask]. */
    var exportFailedDialog: CommonTipsDialog? by this::exportTask

    /** Back while exporting asks whether to give the export up. */
    fun onExportBackPressed() {
        showExitDialog()
    }

    /**
     * Dismisses both dialogs so neither outlives the activity.
     */
    override fun releaseResources() {
        super.releaseResources()
        dialog?.dismiss()
        exportTask?.dismissSafely()
    }

    fun showExitDialog() {
        // Repeated back presses would otherwise stack dialogs.
        if (dialog?.isShowing == true) {
            return
        }
        val confirmText = getString(R.string.cancel)
        val cancelText = getString(R.string.confirm)

        val title = getString(R.string.video_exporting)
        val message = getString(R.string.cancel_exporting_video_notice)

        val confirmClickListener = ExportCancelConfirmListener(this)

        val cancelClickListener = ExportGiveUpCancelListener(this)

        // The dialog uses the exit and continue labels, and both back and an outside touch close
        // it.
        dialog = ConfirmDialog(
            this,
            title,
            message,
            getText(R.string.exit),
            getText(R.string.continue_text),
            true
        ).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            onCancelClick = confirmClickListener
            onOkClick = cancelClickListener
            BackgroundExecutor.showSafely(this)
        }
        // Logged only when a dialog is really shown, not when the guard above returns early.
        EventAgent.logEvent(
            "video_enhance_giveup_show", ArrayConverter.bundleOf(
                Pair(
                    "type",
                    "export"
                )
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing can be exported without params, so this path returns before binding is set.
        val params = exportParams ?: kotlin.run {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        applySystemBarInsets(contentView = binding.composeView)
        setSystemBarsColor(ThemeUtils.getThemeColor(this, R.attr.ai_bg_save_content))
        binding.composeView.setContent {
            VideoExportingScreen(
                this, params
            )
        }
        // Set before export() so the view model has the activity from the start; this also runs
        // again on each recreation.
        this.viewModel.activity = this
        this.viewModel.export()

        onBackPressedDispatcher.addCallback(VideoExportBackCallback(this))
    }


    override fun onDestroy() {
        // Cleared before super.onDestroy because the view model can outlive this activity, and it
        // must not keep a destroyed one.
        this.viewModel.activity = null
        super.onDestroy()

    }

}
