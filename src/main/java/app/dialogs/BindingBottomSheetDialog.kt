package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.databinding.flow.BindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import instagram.video.downloader.story.saver.ig.R

/**
 * A base dialog fragment class that uses a BottomSheetDialog instead of a AppCompatDialog.
 */
abstract class BindingBottomSheetDialog<B : BindingBase> : BaseDialogFragment() {

    lateinit var binding: B

    /**
     * setStyle must run before onCreateDialog reads theme.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStyle()
    }

    /** The sheet's style: no title, CustomBottomSheetDialog. */
    open fun applyStyle() {
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialog)
    }

    /** Whether a tap outside the sheet cancels it. */
    open fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * The theme set in onCreate is passed to the BottomSheetDialog.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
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
        // Only dim and foreground are changed here. Layout, gravity and animation are left to the
        // bottom sheet.
        dialog?.window?.also { window ->

            window.setDimAmount(0.7f)
            window.decorView?.foreground = null

        }
        // Back always cancels; an outside tap does unless the subclass says otherwise.
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog?.setCancelable(true)

        dialog?.setOnKeyListener(BindingBottomSheetKeyListener(this))
        // Called last, after the window, cancel and key settings are applied.
        onBindingReady()
    }

}
