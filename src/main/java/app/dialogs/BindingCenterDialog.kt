/*
 * Base for centred dialogs built on a binding. The final onCreate calls applyStyle, and
 * onCreateView stores the binding from createBinding. onViewCreated sizes the window to
 * dialogWidth by content height, with a 0.8 dim and fading animations. It then applies the cancel
 * rules, installs the key listener and finally calls onBindingReady, once binding is already set.
 */
package app.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.databinding.flow.BindingBase
import enhance.dialog.EnhancingDialog
import instagram.video.downloader.story.saver.ig.R

abstract class BindingCenterDialog<B : BindingBase> : BaseDialogFragment() {

    lateinit var binding: B

    /**
     * By default an EnhancingDialog cannot be closed by Back or by an outside tap.
     */
    open fun isDialogCancelable(): Boolean {
        return this !is EnhancingDialog
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return this !is EnhancingDialog
    }

    /**
     * Uses the full screen width from system metrics. For example, 1080 px times 0.833 gives
     * 899.64, which is truncated to 899 px.
     */
    open fun dialogWidth(): Int {
        return (Resources.getSystem().displayMetrics.widthPixels * 0.833f).toInt()
    }

    /**
     * Called only from the final onCreate, so overriding it is the one way to change the theme.
     */
    open fun applyStyle() {
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStyle()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun onBindingReady()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.also { window ->
            window.setWindowAnimations(
                R.style.fading_anim_dialog
            )

            window.setLayout(
                dialogWidth(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setDimAmount(0.8f)
            window.decorView?.foreground = null
        }
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog?.setCancelable(isDialogCancelable())

        dialog?.setOnKeyListener(CenterDialogKeyListener(this))
        onBindingReady()
    }

}
