/*
 * Registers a popup's raw-state watcher: it logs the addition, then recomputes all popup
 * visibility on every raw emission.
 */
package app.ui.popup

import kotlinx.coroutines.flow.FlowCollector

// 记录新加入的弹窗，之后每次原始状态变化都刷新弹窗队列
suspend fun PriorityStateFlow<*>.addPopupAction() {
    DialogPriorityManager.logger.value.debug(PopupMessage(this, 0))
    collectRaw(RefreshCollector)
}

private object RefreshCollector: FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        DialogPriorityManager.refreshPopups()
    }
}
