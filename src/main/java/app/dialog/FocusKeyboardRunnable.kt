/*
 * Focuses the rename field, raises the soft keyboard for it and selects all of its text.
 */
package app.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class FocusKeyboardRunnable(val `this$0`: RenameDialog, val `$et`: EditText?) :
    Runnable {
    override fun run() {
        var editText = `$et`
        if (editText != null) {
            val context = editText.getContext()
            if (context != null) {
                // Any failure while getting the input service or showing the keyboard is only
                // printed, so the runnable still goes on to select the text.
                try {
                    var systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    val inputMethodManager = systemService as InputMethodManager
                    editText.isFocusable = true
                    editText.isFocusableInTouchMode = true
                    editText.requestFocus()
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
                    // Called in addition to showSoftInput, with the forced show flag paired with
                    // implicit-only hiding.
                    inputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Selecting all text makes the first keystroke replace the whole existing name.
        editText!!.selectAll()
    }
}
