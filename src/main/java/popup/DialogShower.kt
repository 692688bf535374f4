/*
 * Finds the activity behind a dialog's context and skips show when that activity is finishing or
 * destroyed.
 */
package popup

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/** Shows a dialog unless the activity it belongs to is already finishing. */
object DialogShower {
    fun show(dialog: Dialog) {
        var context = dialog.context
        // Activity is itself a ContextWrapper, so the loop has to stop at it. A dialog with no
        // activity behind its context is shown anyway.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dialog.show()
    }
}
