/*
 * Shows the feedback form as a bottom sheet with a Compose body. The sheet inflates a Compose host
 * layout and fills it with content once the binding is ready. Both of the content's callbacks
 * dismiss the sheet, and touches outside the sheet do not cancel it.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.dialogs.BindingBottomSheetDialog
import app.feedback.FeedbackScreenContent
import app.ui.binding.ComposeLayoutBinding
import instagram.video.downloader.story.saver.ig.R

class CustomBottomSheet(val sourceUrl: String): BindingBottomSheetDialog<ComposeLayoutBinding>() {
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeLayoutBinding {
        return ComposeLayoutBinding.inflate(inflater)
    }

    /**
     * Runs after createBinding, so the compose view exists when content is set.
     */
    override fun onBindingReady() {
        (binding as ComposeLayoutBinding).composeView.setContent({
            ShowSheetContent1()
        })
    }

    override fun applyStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialog)
    }

    @Composable
    fun ShowSheetContent1() {
        // Both callbacks are the fragment's dismiss, so closing the form and submitting it both
        // dismiss the sheet.
        SourceSheetContent(::dismiss, ::dismiss)
    }
}

/** The sheet's body: the feedback form, closed by either callback. */
@Composable
private fun SourceSheetContent(onDismiss: () -> Unit, @Suppress("UNUSED_PARAMETER") onSubmitted: () -> Unit) {
    FeedbackScreenContent(onDismiss)
}
