/*
 * Base for bottom-anchored dialogs built on a binding. onCreate applies the no-title CustomDialog
 * style, and onCreateView stores the binding returned by createBinding. onViewCreated then sets up
 * the window: full width, content height, 0.7 dim, bottom gravity and the bottom_dialog_anim
 * animations. After that it applies the cancel rules, installs the key listener and only then
 * calls onBindingReady, so subclasses can use binding there. The lifecycle methods are final, so
 * subclasses change behaviour only through the open and abstract hooks.
 */
package app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.mediadelete.ui.MediaSelectDeleteDialog
import app.databinding.flow.BindingBase
import instagram.video.downloader.story.saver.ig.R

abstract class BindingBottomDialog<B : BindingBase> : BaseDialogFragment() {

    lateinit var binding: B

    /**
     * By default a MediaSelectDeleteDialog ignores Back and outside taps, and every other subclass
     * allows them unless it overrides this.
     */
    open fun isDialogCancelable(): Boolean {
        return this !is MediaSelectDeleteDialog
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return this !is MediaSelectDeleteDialog
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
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
                R.style.bottom_dialog_anim
            )

            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            window.setDimAmount(0.7f)
            window.decorView?.foreground = null
            window.setGravity(Gravity.BOTTOM)
        }

        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog?.setCancelable(isDialogCancelable())

        dialog?.setOnKeyListener(BindingBottomDialogKeyListener(this))
        onBindingReady()
    }

}
