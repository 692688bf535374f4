/*
 * Reacts to the end of a media3 Transformer export for one input. On success, the result is passed
 * to the view model off the main thread. On failure, the error is logged and reported, and if an
 * activity is attached the user gets a retry or cancel dialog.
 */
package app.enhance2

import androidx.lifecycle.viewModelScope
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import app.callbacks2.CancelExportAction
import app.download.AppUtil
import app.download.ErrorReporter
import app.dialog.CommonTipsDialog as ConfirmDialog
import exportactions.RetryExportAction
import instagram.video.downloader.story.saver.ig.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ExportListener(
    val viewModel: VideoExportingViewModel,
    val inputPath: String,
    val name: String,
    val path: File,
) : Transformer.Listener {

    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        // Runs in viewModelScope on the IO dispatcher, so the completion work is cancelled if the
        // view model is cleared first.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onCompleted(inputPath, name, path, exportResult)
        }
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException,
    ) {
        Timber.tag("video-enhance").e(exportException, "Export error")
        ErrorReporter.report(exportException)
        val activity = viewModel.activity
        // With no activity the error is only logged and reported, and no dialog appears.
        if (activity != null) {
            val dialog = ConfirmDialog.newInstance(
                activity.getString(R.string.video_export_failed_notice),
                null,
                activity.getString(R.string.text_retry),
                activity.getString(R.string.cancel),
                RetryExportAction(activity, 1),
                CancelExportAction(activity, 2)
            )
            // The dialog is kept on the activity as well as shown.
            activity.exportFailedDialog = dialog
            AppUtil.showDialogFragment(dialog, activity)
        }
    }
}
