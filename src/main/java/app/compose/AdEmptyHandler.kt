/*
 * Ad-empty callback; GONE, unlike INVISIBLE, removes the banner from layout so the sheet's rows
 * close up.
 */
package app.compose

import android.view.View
import app.dialog.FileOperationDialog

/**
 * Told that the file-operation sheet's ad banner has no ad to show: the banner's space is
 * removed. [kind] 1 is that sheet.
 */
class AdEmptyHandler(private val dialog: FileOperationDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.binding.layoutMenuAd.visibility = View.GONE
    }
}
