/*
 * A dialog that hosts the enhancing progress page in a ComposeView. It uses the custom
 * bottom-sheet style and shows no title. The page observes two MutableStateFlows for its title and
 * description, together with the activity's enhance state. ProgressUpdateListener writes both the
 * progress value and the title while the animator runs. Calling cancelProgressAnimator stops the
 * animator if it is still running and dismisses the dialog.
 */
package enhance.dialog

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.dialogs.BindingCenterDialog
import app.enhance2.EnhanceFailedHandler
import app.enhance2.GiveUpDialogAction
import app.ui.binding.ComposeLayoutBinding
import kotlinx.coroutines.flow.MutableStateFlow
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

/**
 * "Enhancing" progress dialog shown while an enhance task runs in the activity.
 *
 * @param onFinish invoked when the progress animation ends successfully.
 */
class EnhancingDialog(
    val activity: PhotoEnhanceActivity,
    val onFinish: EnhanceFailedHandler,
    val enhanceViewModel: GiveUpDialogAction,
) : BindingCenterDialog<ComposeLayoutBinding>() {
    /**
     * This holds the latest animated value, written by ProgressUpdateListener on every frame.
     */
    var progress: Float = 0f
    /**
     * The field is assigned from outside and may stay null; cancelProgressAnimator handles null.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * The title starts from a string resource, and progress updates later replace it with the
     * formatted percentage text.
     */
    val enhancingTitle = MutableStateFlow(activity.getString(R.string.enhancing_photo))
    val enhancingDesc = MutableStateFlow(activity.getString(R.string.enhancing_photo_desc))
    /**
     * The layout is inflated without a parent, so the parent argument is unused.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ComposeLayoutBinding {
        return ComposeLayoutBinding.inflate(inflater)
    }

    /**
     * Content can only be set once the binding exists, which is why it happens here and not at
     * construction.
     */
    override fun onBindingReady() {
        binding.composeView.setContent {
            Content()
        }
    }

    @Composable
    fun Content() {
        PhotoEnhancingPage(enhancingTitle, enhancingDesc, activity.enhanceState, enhanceViewModel)
    }

    override fun applyStyle() {
        // STYLE_NO_TITLE removes the window title bar, and the custom theme supplies the
        // bottom-sheet look.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialog)
    }

    /** True once the dialog was asked to go away. */
    val isDismissing: Boolean
        get() = dismissed

    /**
     * A null or already finished animator is skipped, but the dialog is still dismissed in either
     * case.
     */
    fun cancelProgressAnimator() {
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        dismissSafely()
    }
}
