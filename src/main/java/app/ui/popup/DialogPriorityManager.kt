/*
 * Holds the single priority-ordered popup queue and decides which popup's result state is visible.
 * Each PriorityStateFlow adds itself to popupQueue, and refreshPopups runs after raw changes and
 * rewrites result states so at most one is visible, mirroring that into popupShowing.
 */
package app.ui.popup

import kotlinx.coroutines.flow.MutableStateFlow

import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean

object DialogPriorityManager {

    val logger = lazy(DialogPriorityManagerProvider())

    /**
     * Ordered by compareTo, so lower priority numbers are iterated first; equal priorities count
     * as duplicates and are rejected.
     */
    val popupQueue = TreeSet<PriorityStateFlow<*>>()
    val enabled = AtomicBoolean(false)

    // 记录当前是否有弹窗正在显示
    val popupShowing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Locks this object, the same monitor the PriorityStateFlow constructor holds while adding to
     * the queue.
     */
    @Synchronized
    fun refreshPopups() {
        if (!enabled.get()) {
            return
        }
        logger.value.debug(DialogPriorityProvider(0))
        // 原始状态已关闭的弹窗，结果状态也关闭
        for (pFlow in popupQueue) {
            val showFlow = pFlow.isRawShowing()
            val resultFlow = pFlow.isResultShowing()
            if (!showFlow && resultFlow) {
                    pFlow.setResultShow(false)
            }
        }

        // 已有弹窗正在显示时保持不变
        for (pFlow in popupQueue) {
            if (pFlow.isResultShowing()) {
                popupShowing.value = true
                return
            }
        }

        // 按队列顺序只显示第一个需要显示的弹窗
        var haveOneShowing = false
        // Example: priorities 1 and 5 both raw-showing, none visible, so 1 is shown and 5 hidden;
        // once 1's raw goes false, the first loop hides it and 5 is shown.
        for (pFlow in popupQueue) {
            val showFlow = pFlow.isRawShowing()
            if (!haveOneShowing && showFlow) {
                haveOneShowing = true
                pFlow.setResultShow(true)
            }
            else {
                pFlow.setResultShow(false)
            }
        }
        popupShowing.value = haveOneShowing
    }


}
