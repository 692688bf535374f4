/*
 * Status callback object forwarding every invocation with identical arguments to
 * FloatingViewController.updateStatus.
 */
package app.floating

import app.floating.model.ItemType

class StatusUpdater2(val controller: FloatingViewController) : (ItemType, ItemType, Boolean) -> Unit {
    override fun invoke(viewType: ItemType, from: ItemType, keepTop: Boolean) {
        controller.updateStatus(viewType, from, keepTop)
    }
}
