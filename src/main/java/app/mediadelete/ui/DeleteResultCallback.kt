/*
 * Closes the selection sheet, then passes the LinkInfos of the selected items and the user's
 * delete-local-file choice to the sheet's onConfirm.
 */
package app.mediadelete.ui

import app.core.BooleanCallback
import com.synerix.android.downloads.db.LinkInfo

class DeleteResultCallback(private val fragment: MediaSelectDeleteDialog) : BooleanCallback {
    override fun onResult(deleteLocalFile: Boolean) {
        fragment.dismissAllowingStateLoss()
        val onConfirm = fragment.onConfirm
        val selectSaveFiles = fragment.getMediaInfo().mediaItemList.filter { item -> item.isSelect }
        val linkInfos = fragment.taskVO.linkInfoList
        // Each item maps to the first LinkInfo with the same url; items with no match are dropped.
        val selectSaves = selectSaveFiles.mapNotNull { item ->
            linkInfos.firstOrNull { linkInfo -> linkInfo.url == item.url }
        }
        onConfirm(selectSaves, deleteLocalFile)
    }
}
