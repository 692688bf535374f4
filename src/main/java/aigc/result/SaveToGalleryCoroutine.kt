/*
 * Saves the current result file to the gallery off the main thread, showing a saving dialog only
 * if the work takes longer than 800 ms. run starts the delayed indicator and the IO worker side by
 * side. When done, the worker cancels the indicator job, dismisses any dialog and clears the view
 * model's ready flag.
 */
package aigc.result

import android.content.Context
import app.aigc.cache.AigcConfig
import app.core.MainThreadPoster
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SaveToGalleryCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: AigcResultViewModel,
    private val context: Context
) {

    fun run() {
        val loadingJob = scope.launch {
            SavingIndicator().run()
        }
        scope.launch(Dispatchers.IO) {
            SaveWorker(loadingJob, viewModel, context).run()
        }
    }

    class SaveWorker(
        private val loadingJob: Job,
        private val viewModel: AigcResultViewModel,
        private val context: Context
    ) {
        suspend fun run() {
            val result = runCatching {
                val file = viewModel.resolveShareFile()
                // A null share file and a thrown exception both end in the save_failed toast; only
                // the exception is logged.
                if (file == null) {
                    ToastHelper.showResText(R.string.save_failed)
                } else {
                    viewModel.saveToGallery(context, file)
                    ToastHelper.showResText(R.string.saved_to_album)
                }
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                if (AigcConfig.logger.isLoggable(6)) {
                    var message: String? = null
                    for (tree in logging.AppLogger.trees) {
                        if (message == null && tree.isLoggable(6)) {
                            message = "[Preview] saveToGallery failed"
                        }
                        tree.log(6, error, message)
                    }
                }
                ToastHelper.showResText(R.string.save_failed)
            }
            // Cancelling first stops an indicator that is still delayed from showing the dialog,
            // so a save finishing in 300 ms shows none; the dismiss then hides a dialog that was
            // already shown.
            loadingJob.cancel()
            MainThreadPoster.dismissLoadingDialog()
            viewModel.isReady = false
        }
    }

    class SavingIndicator {
        suspend fun run() {
            delay(800L)
            MainThreadPoster.showLoadingDialog(R.string.saving)
        }
    }
}
