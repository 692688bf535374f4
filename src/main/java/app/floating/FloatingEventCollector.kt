/*
 * Passes each emitted ItemType to the controller as the new status, with keepTop true and the
 * current status as the previous one. TYPE_HISTORY becomes TYPE_HOW_TO_USE when the view model has
 * no profiles.
 */
package app.floating

import app.floating.model.ItemType
import kotlinx.coroutines.flow.FlowCollector

class FloatingEventCollector(val manager: FloatingViewController) :
    FlowCollector<ItemType> {
    override suspend fun emit(value: ItemType) {
        if (value == ItemType.TYPE_HISTORY) {
            val floatingType = if (manager.viewModel.hasAnyProfiles().not()) {
                ItemType.TYPE_HOW_TO_USE
            } else {
                ItemType.TYPE_HISTORY
            }
            manager.updateStatus(floatingType, manager.currentStatus, true)
        } else {
            manager.updateStatus(value, manager.currentStatus, true)
        }
    }
}
