/*
 * When the multi-select sheet's delete button is clicked, logs an event that records whether every
 * item is selected. It then opens a DeleteConfirmDialog, whose DeleteResultCallback passes the
 * user's answer back to the same sheet.
 */
package app.mediadelete.ui

import android.view.View
import app.compat.ArrayConverter
import app.download.EventAgent
import app.executor.BackgroundExecutor

class DeleteClickListener(private val fragment: MediaSelectDeleteDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val pairs = arrayOfNulls<Pair<String, Boolean>>(1)
        val allSelected = fragment.isAllSelected()
        pairs[0] = Pair("is_all_selected", allSelected)
        EventAgent.logEvent("multi_file_delete_dialog_delete_click", ArrayConverter.convert(*pairs.requireNoNulls()))
        val context = fragment.requireContext()
        val callback = DeleteResultCallback(fragment)
        val dialog = DeleteConfirmDialog(context, callback)
        BackgroundExecutor.showDialog(dialog)
    }
}
