/*
 * Shows the extract option and its divider line only when the item is music, keeping the two views
 * in step.
 */
package app.dialog

import android.view.View
import app.ui.binding.AdScreenBinding as MultiInfoLayoutBinding

class ExtractVisibilityAction(val `this$0`: FileOperationDialog, val `$isMusic`: Boolean) : Function0<Unit> {
    override fun invoke() {
        val z = `$isMusic`
        (`this$0`.binding as MultiInfoLayoutBinding).tvExtract.visibility = if (z) View.VISIBLE else View.GONE
        (`this$0`.binding as MultiInfoLayoutBinding).tvExtractLine.visibility = if (z) View.VISIBLE else View.GONE
    }
}
