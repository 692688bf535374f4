/*
 * Each listener writes its key, "sort_by_time" or "sort_by_size", into the dialog's chooseState
 * and then calls updateSelection. Tapping the same option twice just repeats the same write and
 * update.
 */
package app.dialog

import android.view.View

/** Picks sorting by download time; the choice is saved only when the dialog is confirmed. */
class SortByTimeClickListener(private val sortDialog: SortDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        sortDialog.chooseState = "sort_by_time"
        sortDialog.updateSelection()
    }
}

/** Picks sorting by file size; the choice is saved only when the dialog is confirmed. */
class SortBySizeClickListener(private val sortDialog: SortDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        sortDialog.chooseState = "sort_by_size"
        sortDialog.updateSelection()
    }
}
