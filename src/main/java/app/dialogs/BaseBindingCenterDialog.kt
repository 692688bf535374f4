/*
 * Template for centred binding dialogs. onCreate applies setupStyle, onCreateView builds and
 * stores the binding, and onViewCreated sizes the window, applies the cancel rules and finally
 * calls onBindingReady. These overrides are final, so subclasses hook in only through the open and
 * abstract methods, in that order.
 */
package app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.flow.BindingBase
import instagram.video.downloader.story.saver.ig.R

/**
 * A dialog fragment over a data-binding layout, in the middle of the screen. Subclasses make the
 * binding, fill it in [onBindingReady], and may change the style and how the dialog is cancelled.
 */
abstract class BaseBindingCenterDialog<B : BindingBase> : BaseDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun onBindingReady()

    /** Sets the dialog's style; runs before the dialog is made. */
    open fun setupStyle() {
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    open fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * setStyle takes effect only before the dialog is created, which is why setupStyle runs here
     * in onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStyle()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full width, wrap-content height and centre gravity give the centred card. With no dialog
        // or window, the layout is left as it is.
        dialog?.window?.let { window ->
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        // This call comes after setCanceledOnTouchOutside, which on Android turns cancelable on
        // when given true. Calling it second lets the fragment's isCancelable flag have the last
        // word.
        dialog?.setCancelable(isCancelable)
        // Runs last, so subclasses find the binding and the window already set up.
        onBindingReady()
    }
}
