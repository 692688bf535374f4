/*
 * A DismissAwareDialog that carries a binding which the caller must assign before the dialog is
 * created. If the binding is still null at onCreate, the dialog closes itself through DialogUtils.
 * On every start it sizes the window to 80% of the screen width.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import app.ui.binding.ImageDialogBaseBinding
import util.DialogUtils

class BaseBindingDialog(context: Context, themeResId: Int) : DismissAwareDialog(context, themeResId) {
    var binding: ImageDialogBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (binding == null) {
            DialogUtils.dismiss(this)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            // For example, a 1080 px wide screen gives 864 px; the height wraps the content.
            window.setLayout((metrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // The back key cancels the dialog, but outside taps do not.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(true)
    }
}
