/*
 * Runs the export for a VideoEnhanceConfig read from the launching intent, and finishes at once if
 * that config is absent. The Compose screen receives the activity and the config. The view model
 * takes the activity as its export listener and starts exporting in onCreate, and onDestroy clears
 * that listener. Back press asks for confirmation instead of leaving.
 */
package selnevia.instagram.video.downloader.photo.ai.enhance.page

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import databinding.ActivityComposeBinding

import dialog.CommonDialog
import app.dialog.ConfirmDialog

import enhance.ExportViewModel
import enhance.VideoExportingScreen

import ext.DialogExt

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

import model.VideoEnhanceConfig

import theme.AiEx

import app.download.EventAgent
class VideoExportingActivity : BaseCompatActivity() {
    companion object {
        /**
         * Builds a dialog only when none exists or the previous one is not showing, so repeated
         * back presses neither stack dialogs nor log the event twice. Exit finishes the activity,
         * and continue runs no extra action.
         */
        fun showCancelDialog(activity: VideoExportingActivity) {
            val dialog = activity.cancelDialog
            if (dialog == null || !dialog.isShowing) {
                val dismiss = activity.getString(R.string.cancel)
                val confirm = activity.getString(R.string.confirm)
                val title = activity.getString(R.string.video_exporting)
                val message = activity.getString(R.string.cancel_exporting_video_notice)
                activity.cancelDialog = ConfirmDialog(
                    activity, title, message, activity.getText(R.string.exit),
                    activity.getText(R.string.continue_text), true
                ).apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    onExitClick = {
                        activity.finish()
                    }
                    onContinueClick = {
                    }
                    DialogExt.showSafely(this)
                }

                EventAgent.logEvent(
                    "video_enhance_giveup_show",
                    bundleOf("type" to "export")
                )
            }
        }
    }

    private lateinit var binding: ActivityComposeBinding

    /**
     * Read once on first access, and null when the extra is missing.
     */
    private val config by lazy {
        intent.getParcelableExtra("video_enhance_config", VideoEnhanceConfig::class.java)
    }

    private val viewModel: ExportViewModel by viewModels()

    fun getExportViewModel(): ExportViewModel {
        return viewModel
    }

    private var cancelDialog: ConfirmDialog? = null

    private var exporter: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before setContentView, so a missing config closes the screen without inflating
        // the layout or starting the export.
        if (config == null) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose) as ActivityComposeBinding
        setSupportActionBar(insetsView = binding.composeView)
        setPageBackgroundColor(AiEx.getColorByAttr(this, R.attr.ai_bg_save_content))
        config?.let { value ->
            binding.composeView.apply {
                setContent {
                    VideoExportingScreen(this@VideoExportingActivity, value)
                }
            }
        }

        // The listener is set before startExport so export callbacks can reach this activity.
        // onDestroy clears it so the view model stops referring to the destroyed activity.
        getExportViewModel().exportListener = this

        getExportViewModel().startExport()

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelDialog(this@VideoExportingActivity)
            }
        })
    }

    /**
     * Dismisses the cancel dialog and the exporter dialog, if present, after the base class
     * releases its own dialogs.
     */
    override fun releaseDialogs() {
        super.releaseDialogs()

        cancelDialog?.dismissSafely()
        exporter?.dismissSafely()
    }

    override fun onDestroy() {
        getExportViewModel().exportListener = null
        super.onDestroy()
    }
}
