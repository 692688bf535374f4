/*
 * Forwarding names for DialogUtils.showSafely, so callers can use either spelling.
 */
package ext

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import util.DialogUtils

object DialogExt {

    fun showSafely(dialog: Dialog) = DialogUtils.showSafely(dialog)

    fun showSafely(dialog: DialogFragment, activity: FragmentActivity) = DialogUtils.showSafely(dialog, activity)

    /**
     * An alias of the first showSafely; both pass the same dialog on to DialogUtils.
     */
    fun safeShow(dialog: Dialog) = DialogUtils.showSafely(dialog)
}
