/*
 * Shares the current result through the system share sheet without blocking the caller. run starts
 * a delayed loading dialog and, separately, an IO coroutine that resolves the file through the
 * view model and then builds a FileProvider URI and send intent on the main thread. A missing file
 * or a thrown error shows a share_failed toast. Every outcome ends with the loading job cancelled,
 * the dialog dismissed and isSharing cleared. Errors are logged at level 6, the error level,
 * through each tree of AppLogger.
 */
package aigc.result

import app.aigc.cache.AigcConfig
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.core.MainThreadPoster
import instagram.video.downloader.story.saver.ig.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.toast.ToastHelper

class ShareResultCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: AigcResultViewModel,
    private val context: Context,
) {

    fun run() {
        // Kept as a Job so the prepare step can cancel it once it finishes.
        val loadingJob = scope.launch { LoadingMessageCoroutine().run() }

        scope.launch(Dispatchers.IO) {
            PrepareShareCoroutine(loadingJob, viewModel, context).run()
        }
    }

    class LoadingMessageCoroutine {
        // The dialog only appears if preparing takes longer than the delay; the job is cancelled afterwards
        suspend fun run() {
            // For example, a file found in 300 ms cancels this job before the dialog is shown,
            // while a two-second download shows the dialog after 800 ms.
            delay(800L)
            MainThreadPoster.showLoadingDialog(R.string.preparing_to_share)
        }
    }

    class PrepareShareCoroutine(
        private val loadingJob: Job,
        private val viewModel: AigcResultViewModel,
        private val context: Context,
    ) {
        suspend fun run() {
            try {
                val file = viewModel.resolveShareFile()
                // Null means neither a local file nor a download produced a file to share.
                if (file == null) {
                    ToastHelper.showResText(R.string.share_failed)
                } else {
                    // Switched to Main because the chooser activity is started from there.
                    withContext(Dispatchers.Main) {
                        ShareFileCoroutine(viewModel, context, file).run()
                    }
                }
            } catch (e: Throwable) {
                if (AigcConfig.logger.isLoggable(6)) {
                    // The message is only built once a tree accepts error logs
                    var message: String? = null
                    for (tree in AppLogger.trees) {
                        if (message == null && tree.isLoggable(6)) {
                            message = "[Preview] shareResult failed"
                        }
                        tree.log(6, e, message)
                    }
                }
                ToastHelper.showResText(R.string.share_failed)
            }

            // Reached on success and after any caught error. Cancelling stops a dialog that has
            // not appeared yet, and dismissing removes one that has.
            loadingJob.cancel()
            MainThreadPoster.dismissLoadingDialog()
            // Cleared after every attempt, whether the share succeeded or failed.
            viewModel.isSharing = false
        }

        class ShareFileCoroutine(
            private val viewModel: AigcResultViewModel,
            private val context: Context,
            private val file: File,
        ) {
            fun run() {
                try {
                    // The authority has to match a FileProvider declared by the app. getUriForFile
                    // throws when the file lies outside that provider's configured paths, and this
                    // lands in the catch below.
                    val authority = "instagram.video.downloader.story.saver.ig.fileProvider"
                    val fileUri = FileProvider.getUriForFile(
                        context, authority, file
                    )
                    // Video results are sent as MP4, and anything else as a generic image type.
                    val mimeType = if (viewModel.isVideo()) "video/mp4" else "image/*"
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = mimeType
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        // Without this grant the receiving app could not read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // A null title leaves the system default chooser title.
                    val chooser = Intent.createChooser(shareIntent, null)
                    // Starting an activity from a non-Activity context requires a new task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(chooser)
                } catch (e: Exception) {
                    if (AigcConfig.logger.isLoggable(6)) {
                        // The message is only built once a tree accepts error logs
                        var message: String? = null
                        for (tree in AppLogger.trees) {
                            if (message == null && tree.isLoggable(6)) {
                                message = "[Preview] shareLocalFile failed"
                            }
                            tree.log(6, e, message)
                        }
                    }
                    ToastHelper.showResText(R.string.share_failed)
                }
            }
        }
    }
}
