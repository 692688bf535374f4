/*
 * Shows a bottom sheet of share targets with a Compose body. The sheet can be cancelled by back or
 * by tapping outside. It logs a show event when the binding is ready and hands itself to
 * ShareDialogContent. ShareOptionHandler then reads its context, share request, analytics bundle
 * and dismiss callback.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.databinding.ViewDataBinding
import app.dialogs.BindingBottomDialog
import app.download.EventAgent
import app.ui.binding.ComposeLayoutBinding
import share.ShareRequest
import app.theme.createAppColorScheme
import app.theme.AppColorScheme as AppColors
class ShareDialogFragment(
    val hostContext: Context,
    val sourceUrl: String?,
    val shareRequest: ShareRequest,
    val onDismiss: () -> Unit = { },
): BindingBottomDialog<ComposeLayoutBinding>() {
    // Reads the context's theme, so it may only be invoked during composition.
    val contentLambda: @Composable () -> AppColors = { createAppColorScheme() }

    // Created empty on first use. The same bundle instance is then sent with the show event and
    // with every target click event.
    val analyticsParams: Lazy<Bundle> = lazy { Bundle() }

    override fun isDialogCancelable(): Boolean {
        return true
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeLayoutBinding {
        return ComposeLayoutBinding.inflate(inflater)
    }

    // Runs once the compose host is inflated, so the show event is logged before the content is
    // composed.
    override fun onBindingReady() {
        EventAgent.logEvent("share_dialog_show", analyticsParams.value)
        (binding as ComposeLayoutBinding).composeView.setContent {
            ShareDialogContent(this)
        }
    }
}
