/*
 * Shows a Compose preview for one task. onCreate reads the task id from the intent and finishes at
 * once if the id is null or blank. Otherwise it logs a view event and loads the task in the
 * background, while Content renders the screen from the same view model.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.preview

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AigcPreviewActivity : BaseComposeActivity() {

    private val viewModel by lazy { AigcPreviewViewModel(this) }

    @Composable
    override fun Content() {
        AigcPreviewScreen(
            viewModel,
            PreviewCallback(this),
            PreviewCallback(this),
            PreviewCallback(this),
            PreviewCallback(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskId = intent.getStringExtra("extra_task_id")
        // This check runs first, so an absent id logs nothing and loads nothing.
        if (taskId.isNullOrBlank()) {
            finish()
            return
        }
        AnalyticsLogger.logEvent("ai_result_view", null)
        // Loading runs in the view model's scope on the IO dispatcher, off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.load(taskId)
        }
    }

    companion object {
        const val PREVIEW_MODE = 0
    }
}
