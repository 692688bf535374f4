/*
 * Adapts one untyped callback slot to three behaviours picked by kind: forwarding a product id,
 * showing a dialog, or setting a view model's media filter. Both target and the argument are cast
 * unchecked, so the caller must pair each kind with matching types.
 */
package app.floating.button

import android.app.Dialog
import app.compose.j7_2
import app.compose.l5_2
import app.paywall.model.SkuInfo
import batchdownload.BatchDownloadViewModel
import viewmodel.PhotoEnhanceViewModel

// Single-argument callback that dispatches on kind to one of three actions.
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Only 0 and 1 are matched explicitly; every other kind value falls through to the
        // view-model branch.
        when (kind) {
            0 -> {
                (target as (Any?) -> Any?).invoke((p as SkuInfo?)?.productId)
                return Unit
            }
            // Here the argument p is ignored; only target is used.
            1 -> {
                val dialog: Dialog = target as l5_2
                dialog.show()
                return j7_2(dialog, 0)
            }
            else -> {
                // A wrong target or argument type here throws ClassCastException, as p has a
                // non-null cast.
                val vm = target as BatchDownloadViewModel
                val value = p as PhotoEnhanceViewModel
                vm.mediaFilter.value = value
                return Unit
            }
        }
    }
}
