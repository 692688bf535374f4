/*
 * Centered dialog that cannot be cancelled or closed by an outside touch. Its Compose view shows
 * LoginSheet for the text field, with a MultiActionLambda of kind 0 as the dismiss action. The
 * content is set in onBindingReady, once the binding exists.
 */
package app.callbacks

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.databinding.ViewDataBinding
import app.dialogs.BindingCenterDialog
import app.ui.binding.ComposeLayoutBinding

class ComposeTabPage() : BindingCenterDialog<ComposeLayoutBinding>() {
    var text = ""
     var callback:((Any?) -> Any)?=null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeLayoutBinding =
        ComposeLayoutBinding.inflate(inflater)

    override fun isDialogCancelable(): Boolean = false
    override fun isCanceledOnTouchOutside(): Boolean = false


    /**
     * Taken from the system Resources, so the dialog is as wide as the display's full pixel width.
     */
    override fun dialogWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    override fun onBindingReady() {
        with(binding as ComposeLayoutBinding) {
            composeView.setContent { renderContent() }
        }
    }

    @Composable
    fun renderContent() {
            // Remembers the dismiss action for as long as this page instance is unchanged
            val onDismiss = remember(this) { MultiActionLambda(this@ComposeTabPage, 0) }
                        LoginSheet(text, onDismiss = onDismiss as () -> Unit)
    }

}
