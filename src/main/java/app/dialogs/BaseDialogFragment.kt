/*
 * Base bottom-sheet fragment that records dismissal and first resume, builds a plain
 * AppCompatDialog from the fragment theme, and calls every entry in dismissListeners after the
 * framework's own onDismiss.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseDialogFragment : BottomSheetDialogFragment() {

    val dismissListeners = ArrayList<() -> Unit>()

    var dismissed: Boolean = false

    var firstResume: Boolean = true

    /**
     * Sets dismissed before dismissing. runCatching swallows any exception, so the flag stays true
     * even if the dismiss call fails.
     */
    fun dismissSafely() {
        dismissed = true
        runCatching {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), theme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        for (rl in dismissListeners) rl()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

}
