/*
 * A non-cancelable, frameless loading dialog whose body is a Compose view. The caller passes an
 * optional string resource under "arg_string_res". The back key, touches outside and any user
 * cancel cannot close it; it closes only through LoadingDialogContent's onDismiss or through
 * dismissLoadingRunnable, which finds it by the tag "LoadingDialogFragment".
 */
package app.core

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import instagram.video.downloader.story.saver.ig.R
import androidx.compose.ui.platform.ViewCompositionStrategy

class LoadingDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isCancelable false here and the dialog-level flags below together block back presses and
        // outside taps.
        setStyle(STYLE_NO_FRAME, R.style.LoadingDialogTheme)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle frees the composition when the fragment's
            // view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // requireArguments throws if the fragment was created without arguments; a
                // resource id of 0 falls back to an empty message.
                val textRes = requireArguments().getInt("arg_string_res")
                LoadingDialogContent(if (textRes != 0) getString(textRes) else "", onDismiss = { dismissAllowingStateLoss() })
            }
        }
    }

    /**
     * The window only exists once the dialog is set up, so its styling is applied here rather than
     * in onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        // 設置背景透明，讓 Compose UI 居中顯示
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Without this the activity behind would be dimmed.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.CENTER)

            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
