/*
 * Loads the dialog's cover path off the main thread, then opens an AigcHotTemplateBottomSheet with
 * that path as an argument. The sheet is not opened if one with the same tag is already attached.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import aigc.hottemplate.AigcHotTemplateBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShowTemplateDialogCoroutine(
    fragmentManager: FragmentManager,
    dialog: FileOperationDialog
) {

    // Path resolution runs on the IO dispatcher, and the rest continues in the caller's context
    // once it returns.
    val coverPath = withContext(Dispatchers.IO) {
        CoverPathLoader(dialog).load()
    }

    // Checked after the load finishes, so a sheet shown by another call during the wait still
    // prevents a duplicate.
    if (fragmentManager.findFragmentByTag("AigcHotTemplateDialog") != null) {
        return
    }

    AigcHotTemplateBottomSheet().apply {
        arguments = Bundle().apply {
            // coverPath may be null when no path could be resolved, and it is stored as is.
            putString("arg_cover_url", coverPath)
            putString("arg_dialog_title", "")
        }
    }.show(
        fragmentManager,
        "AigcHotTemplateDialog"
    )

}
