/*
 * Shows the result of one AIGC task in a Compose preview screen and connects its back, delete,
 * share and save actions to coroutines on the view model's scope. onCreate must find a task id
 * extra before anything loads: with no id the activity closes, and with one it logs a view event
 * and loads the task on the IO dispatcher. The delete, share and save callbacks hand the view
 * model to their coroutine objects; share and save also pass this activity.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.result

import aigc.result.AigcPreviewScreen
import aigc.result.AigcResultViewModel
import aigc.result.DeleteTaskCoroutine
import aigc.result.SaveToGalleryCoroutine
import aigc.result.ShareResultCoroutine
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AigcResultActivity : BaseComposeActivity() {

    /**
     * Built directly from the application on first access, so each activity instance gets its own
     * view model and its own viewModelScope.
     */
    internal val viewModel: AigcResultViewModel by lazy {
        AigcResultViewModel(application)
    }

    @Composable
    override fun Content() {
        AigcPreviewScreen(
            viewModel = viewModel,
            onBackClick = { finish() },
            onDeleteConfirmed = {
                viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteTaskCoroutine(viewModel)() }
            },
            onShareClick = {
                EventAgent.logEvent("ai_share_click", null)
                // One share at a time: the share coroutine clears the flag when it ends.
                if (!viewModel.isSharing) {
                    viewModel.isSharing = true
                    ShareResultCoroutine(viewModel.viewModelScope, viewModel, this).run()
                }
            },
            onSaveClick = {
                EventAgent.logEvent("ai_save_click", null)
                // One save at a time: the save coroutine clears the flag when it ends.
                if (!viewModel.isReady) {
                    viewModel.isReady = true
                    SaveToGalleryCoroutine(viewModel.viewModelScope, viewModel, this).run()
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskId = intent.getStringExtra(EXTRA_TASK_ID)
        // A missing or blank id leaves nothing to show, so the activity closes before the view
        // event is logged.
        if (taskId.isNullOrBlank()) {
            finish()
            return
        }
        EventAgent.logEvent("ai_result_view", null)
        // Loading runs off the main thread, while the screen renders whatever state the view model
        // holds meanwhile.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadTask(taskId)
        }
    }

    companion object {
        private const val EXTRA_TASK_ID = "extra_task_id"
    }
}
