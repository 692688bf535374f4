/*
 * Gives callers several static names for just two operations. The six show aliases forward to
 * DialogUtils.showSafely and the four dismiss aliases forward to DialogUtils.dismissSafely. Every
 * call runs at once, with no threading or queuing.
 */
package app.executor

import android.app.Dialog
import util.DialogUtils

/**
 * Hands dialogs to [DialogUtils]: every show goes through its safe show, every dismiss through its
 * safe dismiss.
 */
object BackgroundExecutor {

    @JvmStatic
    fun execute(dialog: Dialog) = DialogUtils.showSafely(dialog)

    @JvmStatic
    fun run(dialog: Dialog) = DialogUtils.showSafely(dialog)

    @JvmStatic
    fun show(dialog: Dialog) = DialogUtils.showSafely(dialog)

    @JvmStatic
    fun showDialog(dialog: Dialog) = DialogUtils.showSafely(dialog)

    @JvmStatic
    fun showSafely(dialog: Dialog) = DialogUtils.showSafely(dialog)

    @JvmStatic
    fun post(dialog: Dialog) = DialogUtils.showSafely(dialog)

    @JvmStatic
    fun dismiss(dialog: Dialog) = DialogUtils.dismissSafely(dialog)

    @JvmStatic
    fun dismissDialog(dialog: Dialog) = DialogUtils.dismissSafely(dialog)

    @JvmStatic
    fun dismissSafely(dialog: Dialog) = DialogUtils.dismissSafely(dialog)

    @JvmStatic
    fun cancel(dialog: Dialog) = DialogUtils.dismissSafely(dialog)
}
