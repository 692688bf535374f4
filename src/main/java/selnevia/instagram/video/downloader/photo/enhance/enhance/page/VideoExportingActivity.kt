package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.compat.ArrayConverter
import app.dialog.CommonTipsDialog
import app.dialog.ConfirmDialog
import app.download.EventAgent
import app.enhance2.EnhanceConfig
import app.enhance2.EnhanceConfigProvider
import app.enhance2.ExportCancelConfirmListener
import app.enhance2.ExportGiveUpCancelListener
import app.enhance2.MultiSelectViewModel
import app.enhance2.VideoExportBackCallback
import app.enhance2.VideoExportContent
import app.enhance2.VideoExportViewModel
import app.executor.BackgroundExecutor
import app.ui.binding.ComposeBaseBinding
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class VideoExportingActivity : BaseCompatActivity() {
    lateinit var binding: ComposeBaseBinding
    private val exportParams: EnhanceConfig? by lazy { EnhanceConfigProvider(this).providePayload() }

    private var dialog: ConfirmDialog? = null

    val viewModel by viewModels<VideoExportViewModel> { MultiSelectViewModel.Factory(this) }

    var exportTask: CommonTipsDialog? = null

    /**
     * Both dialogs are dismissed here so neither stays attached to a closing window.
     */
    override fun releaseResources() {
        super.releaseResources()
        dialog?.dismissSafely()
        exportTask?.dismissSafely()
    }

    fun showExitDialog() {
        // Repeated back presses while the dialog is up do not stack a second dialog.
        if (dialog?.isShowing == true) {
            return
        }
        val confirmText = getString(R.string.cancel)
        val cancelText = getString(R.string.confirm)

        val title = getString(R.string.video_exporting)
        val message = getString(R.string.cancel_exporting_video_notice)

        val confirmClickListener = ExportCancelConfirmListener(this)

        val cancelClickListener = ExportGiveUpCancelListener(this)

        dialog = ConfirmDialog(
            this,
            title,
            message,
            getText(R.string.exit),
            getText(R.string.continue_text),
            true
        ).apply {
            // Back and an outside touch also close the dialog, not only its two buttons.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            onOkClick = confirmClickListener
            onCancelClick = cancelClickListener
            BackgroundExecutor.showSafely(this)
        }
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
        // Without a config there is nothing to export, so the screen closes before any layout is
        // set or export starts, and the return skips the rest of onCreate.
        val params = exportParams ?: kotlin.run {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        setupWindowInsets(contentView = binding.composeView)
        view(ThemeUtils.getThemeColor(this, R.attr.ai_bg_save_content))
        binding.composeView.setContent {
            VideoExportContent(
                this, params
            )
        }
        // The activity is attached before export() runs, so the view model can reach it during
        // export; onDestroy clears it again.
        this.viewModel.activity = this
        this.viewModel.export()

        onBackPressedDispatcher.addCallback(VideoExportBackCallback(this))
    }


    override fun onDestroy() {
        // Cleared so the view model, which can outlive this activity, keeps no reference to a
        // destroyed one.
        this.viewModel.activity = null
        super.onDestroy()

    }

}
