/*
 * Builds the event bundle with a single key, "from", set to the dialog's source at the moment of
 * the call.
 */
package enhance.dialog

import android.os.Bundle
import androidx.core.os.bundleOf

/** The parameters of the credits sheet's events: the page that showed it. */
class EnhanceEventParams(private val dialog: AiCountPurchaseDialog, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle = bundleOf("from" to dialog.source)
}
