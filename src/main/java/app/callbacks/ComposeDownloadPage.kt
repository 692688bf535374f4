/*
 * Bottom dialog that cannot be cancelled or closed by an outside touch and hosts a Compose view
 * showing LoginVipDialogContent for the text field. Its claim action is a ClaimCallback of kind 0
 * and its close action a SkinClaimAction of kind 0. Both read text and callback back from this
 * page, so those fields should be set before either action runs.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.databinding.ViewDataBinding
import app.dialogs.BindingBottomDialog
import app.ui.binding.ComposeLayoutBinding

class ComposeDownloadPage() : BindingBottomDialog<ComposeLayoutBinding>() {
    var text = ""
    /**
     * Receives this page from the close action and from a successful claim; while null, neither
     * action notifies anyone.
     */
    var callback:((Any?) -> Unit)?=null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeLayoutBinding =
        ComposeLayoutBinding.inflate(inflater)

    override fun isDialogCancelable(): Boolean = false
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onBindingReady() {
        with(binding as ComposeLayoutBinding) {
            composeView.setContent { renderContent() }
        }
    }

    @Composable
    fun renderContent() {
            // Both actions are remembered for as long as this page instance is unchanged
            val onClaimed = remember(this) { ClaimCallback(this@ComposeDownloadPage, 0) }
            val onClose = remember(this) { SkinClaimAction(this@ComposeDownloadPage, 0) }
                        LoginVipDialogContent(text,onClaimed as () -> Unit,onClose as () -> Unit)
    }

}
