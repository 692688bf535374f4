/*
 * Function object for status changes that sends all three arguments unchanged to the controller's
 * updateStatus.
 */
package app.floating

import app.floating.model.ItemType

class StatusUpdater4(val controller: FloatingViewController) : (ItemType, ItemType, Boolean) -> Unit {
    override fun invoke(status: ItemType, from: ItemType, keepTop: Boolean) {
        controller.updateStatus(status, from, keepTop)
    }
}
