/*
 * Implements the three-argument status function by passing status, from and keepTop to
 * updateStatus.
 */
package app.floating

import app.floating.model.ItemType

class StatusUpdater7(val controller: FloatingViewController) : (ItemType, ItemType, Boolean) -> Unit {
    override fun invoke(status: ItemType, from: ItemType, keepTop: Boolean) {
        controller.updateStatus(status, from, keepTop)
    }
}
