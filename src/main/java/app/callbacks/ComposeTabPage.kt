package app.callbacks

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.databinding.ViewDataBinding
import app.dialogs.BindingCenterDialog
import app.ui.actions.DismissOrHexFormatter
import app.ui.binding.ComposeLayoutBinding

class ComposeTabPage() : BindingCenterDialog() {
    var text = ""
     var callback:DismissOrHexFormatter?=null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ComposeLayoutBinding.inflate(inflater)

    /**
     * Both report false, so neither back nor an outside touch cancels this dialog.
     */
    override fun isCancelable(): Boolean = false
    override fun isCanceledOnTouchOutside(): Boolean = false


    /**
     * Uses the system display width, not the width of the hosting window.
     */
    override fun dialogWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    override fun onBindingReady() {
        with(binding as ComposeLayoutBinding) {
            composeView.setContent(l1.f_2(-1966873638, DelegatingComposeLambda(this@ComposeTabPage),true))
        }
    }

    fun renderContent(composer: Composer, value: Int) {
        val p = composer.x(1465714749)
            val i = if (app.mainthread.L(this))4 else 2
        val dirty = value or i
        // With value 0, dirty is 4 or 2. 4 and 3 is 0, so the second argument is true; 2 and 3 is
        // 2, so it is false.
        if (app.mainthread.C(dirty and 1, (dirty and 3) != 2))  {
            // Remembers the dismiss action for as long as this page instance is unchanged
            val pageChanged = app.mainthread.L(this)
            var onDismiss = app.mainthread.I()
            if (pageChanged || onDismiss == Composer.Empty) {
                onDismiss = MultiActionLambda(this@ComposeTabPage, 0)
                app.mainthread.D(onDismiss)
            }
                        LoginSheet(text,false,onDismiss as () -> Unit,p,0,2)
                }else p.skipToGroupEnd()
        // Stores the original value, not dirty, together with this page.
        p.a0()?.d= SaveableListLambda(this@ComposeTabPage,value)
    }

}
