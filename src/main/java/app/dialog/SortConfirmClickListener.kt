/*
 * Confirm-button handler for SortDialog. It closes the dialog, applies the chosen sort type to the
 * presenter's content fragment, and logs a "switch_sort_changed" event that carries that same
 * type.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf
import app.download.EventAgent
import ad.interstitial.dismissSafely

class SortConfirmClickListener(private val sortDialog: SortDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        sortDialog.dismissSafely()
        val chooseState = sortDialog.chooseState
        sortDialog.sortPresenter.wrapper.contentFragment.setSortType(chooseState)
        EventAgent.logEvent(
            "switch_sort_changed",
            bundleOf("type" to chooseState)
        )
    }
}
