/*
 * Key listeners for the binding dialogs. Returning true from onKey consumes the key, and returning
 * false leaves it to the dialog.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back-key handling of the binding dialogs: a back press is swallowed when the dialog may not be
 * cancelled, and otherwise left to the dialog, which cancels itself.
 */
class BindingBottomDialogKeyListener(private val fragment: BindingBottomDialog<*>) : DialogInterface.OnKeyListener {
    /**
     * Only back is ever consumed. When isDialogCancelable() is false, back returns true and the
     * dialog stays open. Every other key, and back on a cancelable dialog, returns false.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && !fragment.isDialogCancelable()
}

/** Back-key handling of [BindingBottomSheetDialog], which is always cancelable: back is never swallowed. */
class BindingBottomSheetKeyListener(private val fragment: BindingBottomSheetDialog<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = false
}

/** Back-key handling of [BindingCenterDialog], as for [BindingBottomDialogKeyListener]. */
class CenterDialogKeyListener(private val fragment: BindingCenterDialog<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && !fragment.isDialogCancelable()
}
