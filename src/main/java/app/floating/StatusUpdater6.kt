/*
 * Status callback object forwarding every invocation with identical arguments to
 * FloatingViewController.updateStatus.
 */
package app.floating

import app.floating.model.ItemType

class StatusUpdater6(val controller: FloatingViewController) : (ItemType, ItemType, Boolean) -> Unit {
    override fun invoke(status: ItemType, from: ItemType, keepTop: Boolean) {
        controller.updateStatus(status, from, keepTop)
    }
}
