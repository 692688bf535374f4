/*
 * Two-argument function object whose job is set by the constructor used. Tag 0 submits a survey
 * report using the view's context and the task info looked up by the LoadingTask's id. Tag 1
 * renders ThemePreviewPage, with the Composer taken from the first argument.
 */
package app.ui.actions

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dialog.SurveyFeedbackDialog
import app.theme.preview.ThemePreviewPage
import app.theme.preview.ThemePreviewViewModel
import com.synerix.android.downloader.downloading.data.LoadingTask

class TaskActionHandler : (Any?, Any?) -> Any? {

    val tag: Int
    val target: Any?
    val extra: Any?

    constructor(task: LoadingTask, view: View) {
        tag = 0
        this.target = view
        this.extra = task
    }

    constructor(viewModel: ThemePreviewViewModel, onBack: () -> Unit, changed: Int) {
        tag = 1
        this.target = viewModel
        this.extra = onBack
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.tag) {
            0 -> {
                val view = this.target as View
                val task = this.extra as LoadingTask
                // first must be the list of selected keys and second a String; other types fail
                // these casts with ClassCastException.
                val selectKeyList = first as List<String>
                val otherStr = second as String
                SurveyFeedbackDialog.ReportSubmitter.submitReport(view.context, true, TaskManager.findTaskInfo(task.taskId), selectKeyList, otherStr)
                return Unit
            }
            else -> {
                val viewModel = this.target as ThemePreviewViewModel
                val onBack = this.extra as () -> Unit
                // Only first is read here; second is ignored on this path.
                val composer = first as Composer
                // The changed mask is always updateChangedFlags(1), whatever value was given to
                // the constructor.
                ThemePreviewPage(viewModel, onBack, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
