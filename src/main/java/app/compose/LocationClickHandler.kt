/*
 * Click handler that reads the task's first saved path, hands a new FileLocationDialog to
 * BackgroundExecutor, and then dismisses the sheet.
 */
package app.compose

import android.view.View
import app.dialog.FileLocationDialog
import app.dialog.FileOperationDialog
import app.executor.BackgroundExecutor

/**
 * The "location" row of the file-operation sheet: the sheet closes and the dialog showing where
 * the task's file was saved opens. [kind] 1 is that sheet.
 */
class LocationClickHandler(private val dialog: FileOperationDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // An empty link list gives a null path, which is passed on as is.
        val filePath = dialog.taskVO.linkInfoList.firstOrNull()?.localFilePath
        BackgroundExecutor.execute(FileLocationDialog(dialog.mContext, filePath, dialog.fromSource))
        dialog.dismissSafely()
    }
}
