/*
 * Status callback that passes each call, arguments unchanged, straight to
 * FloatingViewController.updateStatus.
 */
package app.floating

import app.floating.model.ItemType

class StatusUpdater9(val controller: FloatingViewController) : (ItemType, ItemType, Boolean) -> Unit {
    override fun invoke(status: ItemType, from: ItemType, keepTop: Boolean) {
        controller.updateStatus(status, from, keepTop)
    }
}
