/*
 * Handles the choice made in the more-options popup. SORT logs an event and opens a sort dialog
 * through backgroundExecute; the dialog starts from the content fragment's current sort type and
 * reports back through WrapperHolder. MULTI_SELECT logs an event and switches the content list
 * into selection mode.
 */
package app.ui.actions

import android.content.Context
import app.dialog.SortDialog
import app.download.EventAgent
import util.backgroundExecute

internal class MoreMenuSelectListener(
    private val context: Context,
    private val fragment: DownloadContainerWrapper
) : (ListMode) -> Unit {
    override fun invoke(mode: ListMode) {
        when (mode) {
            ListMode.SORT -> {
                EventAgent.logEvent("more_menu_switch_sort_click", null)
                val callback = WrapperHolder(fragment)
                val sortType = fragment.contentFragment.currentSortType
                backgroundExecute(SortDialog(context, callback, sortType))
            }

            ListMode.MULTI_SELECT -> {
                EventAgent.logEvent("more_menu_multi_select_click", null)
                fragment.contentFragment.enterSelectionMode()
            }
        }
    }
}
