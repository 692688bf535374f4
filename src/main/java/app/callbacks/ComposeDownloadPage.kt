package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.databinding.ViewDataBinding
import app.dialogs.BindingBottomDialog
import app.ui.actions.DismissSheetAction
import app.ui.binding.ComposeLayoutBinding

class ComposeDownloadPage() : BindingBottomDialog() {
    var text = ""
    var callback:DismissSheetAction?=null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ComposeLayoutBinding.inflate(inflater)

    /**
     * Both report false, so the sheet cannot be cancelled by back or an outside touch.
     */
    override fun isCancelable(): Boolean = false
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onBindingReady() {
        with(binding as ComposeLayoutBinding) {
            composeView.setContent(l1.f_2(-101717118, DelegatingComposeLambdaB(this@ComposeDownloadPage),true))
        }
    }

    fun renderContent(composer: Composer, value: Int) {
        val p = composer.x(1429780837)
            val i = if (app.mainthread.L(this))4 else 2
            // With value 0, dirty is 4 or 2; only 2 makes the check below pass false as its second
            // argument.
            val dirty = i or value
        if (app.mainthread.C(dirty and 1, (dirty and 3) != 2))  {
            // Both actions are remembered for as long as this page instance is unchanged
            val claimChanged = app.mainthread.L(this)
            var onClaimed = app.mainthread.I()
            if (claimChanged || onClaimed == Composer.Empty) {
                onClaimed = ClaimCallback(this@ComposeDownloadPage, 0)
                app.mainthread.D(onClaimed)
            }
            val closeChanged = app.mainthread.L(this)
            var onClose = app.mainthread.I()
            if (closeChanged || onClose == Composer.Empty) {
                onClose = SkinClaimAction(this@ComposeDownloadPage, 0)
                app.mainthread.D(onClose)
            }
                        // The text is passed as entered. Claim goes through ClaimCallback kind 0
                        // and close through SkinClaimAction kind 0, both bound to this page.
                        LoginVipDialogContent(text,onClaimed as () -> Unit,onClose as () -> Unit,p,0)
                }else p.skipToGroupEnd()
        // Keeps the original value, not dirty.
        p.a0()?.d=DelegatingComposeLambdaC(this@ComposeDownloadPage,value)
    }

}
