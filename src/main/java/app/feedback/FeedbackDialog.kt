/*
 * Bottom dialog that shows the feedback form as Compose content inside a view binding.
 * onBindingReady sets that content, wrapping the screen in the app theme and passing dismiss as
 * its close action; showFeedback logs a show event and then displays the dialog.
 */
package app.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.viewbinding.ViewBinding
import app.dialogs.BindingBottomDialog
import app.download.AppUtil
import app.download.EventAgent
import app.theme.AppTheme
import app.theme.createAppColorScheme
import app.ui.binding.ComposeLayoutBinding

class FeedbackDialog : BindingBottomDialog<ComposeLayoutBinding>() {

    /**
     * Neither back press nor outside taps close the dialog; it closes through dismiss.
     */
    override fun isDialogCancelable() = false

    override fun isCanceledOnTouchOutside() = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ComposeLayoutBinding {
        return ComposeLayoutBinding.inflate(inflater)
    }

    @Composable
    fun Content() {
        AppTheme.ProvideAppTheme({ createAppColorScheme() }) {
            FeedbackScreenContent { dismiss() }
        }
    }

    override fun onBindingReady() {
        val binding = binding as ComposeLayoutBinding
        binding.composeView.setContent {
            Content()
        }
    }

    fun showFeedback(context: Context) {
        EventAgent.logEvent("qa_feedback_show", null)
        AppUtil.showDialogFragment(this, context)
    }
}
