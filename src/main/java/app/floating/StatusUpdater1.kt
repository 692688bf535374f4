/*
 * Status callback that passes each call, arguments unchanged, straight to
 * FloatingViewController.updateStatus.
 */
package app.floating

import app.floating.model.ItemType

class StatusUpdater1(val controller: FloatingViewController) : (ItemType, ItemType, Boolean) -> Unit {
    override fun invoke(viewType: ItemType, from: ItemType, keepTop: Boolean) {
        controller.updateStatus(viewType, from, keepTop)
    }
}
