/*
 * Wraps a Boolean or ShowWithParams popup flag in two state flows: a raw one written by setValue,
 * and a result one that collectors and value read. Construction registers the instance in
 * DialogPriorityManager's queue. If its priority is new, construction also launches
 * addPopupAction, which re-runs refreshPopups on raw changes and writes results through
 * setResultShow.
 */
package app.ui.popup

import app.init2.AppScopeHolder

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PriorityStateFlow<T>(

    value: T,
    val priority: Int,
): StateFlow<T>, Comparable<PriorityStateFlow<*>> {

    private val rawValue = MutableStateFlow<Any?>(value)
    private val resultValue: MutableStateFlow<Any?>

    /**
     * The result starts hidden: false for a Boolean, or for a ShowWithParams a copy with show
     * forced false that keeps its params.
     */
    init {
        val boolean = value is Boolean
        val resultMutableStateFlowValue = when {
            boolean -> false
            value is ShowWithParams<*> -> {
                (value as ShowWithParams<*>).copyShow(false)
            }
            else -> value
        }
        // 检查是否符合支持的类型
        if (!boolean && value !is ShowWithParams<*>) {
            throw IllegalArgumentException("XMutableStateFlow only supports Boolean or ShowWithParams types")
        }

        resultValue = MutableStateFlow(resultMutableStateFlowValue)
        // Held on the manager's monitor so the add does not interleave with refreshPopups
        // iterating the queue.
        synchronized(DialogPriorityManager) {
            val addSuccess = DialogPriorityManager.popupQueue.add(this)
            // A false add means another instance already has this priority; it is logged, gets no
            // raw watcher and is not in the queue, so its result stays at the hidden start value.
            if (!addSuccess) {
                val old = DialogPriorityManager.popupQueue.find { it.priority == priority }
                DialogPriorityManager.logger.value.warn(PopupConflictMessage(0, this, old))
            }
            else {
                AppScopeHolder.appScope.launch {
                    addPopupAction()
                }
            }
        }
    }

    override val replayCache: List<T> get() {
        @Suppress("UNCHECKED_CAST")
        return resultValue.replayCache as List<T>
    }
    /**
     * Collectors receive result values, not raw ones, so setValue(true) shows nothing until
     * refreshPopups grants it.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        @Suppress("UNCHECKED_CAST")
        resultValue.collect(ForwardingCollector(collector as FlowCollector<Any?>))
    }

    suspend fun collectRaw(collector: FlowCollector<Any?>) {
        rawValue.collect(TypedCollector(collector))
    }


    private class ForwardingCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(value)
        }
    }

    override val value: T
        get() {
            @Suppress("UNCHECKED_CAST")
            val resultValue = resultValue.value as T
            return resultValue
        }

    /**
     * Smaller priority sorts first; equal priorities compare as 0, which the TreeSet treats as the
     * same element.
     */
    override fun compareTo(other: PriorityStateFlow<*>): Int {
        return priority - other.priority
    }

    fun isRawShowing(): Boolean {
        val rawValue = rawValue.value
        return when (rawValue) {
            is ShowWithParams<*> -> rawValue.show
            is Boolean -> rawValue
            else -> false
        }
    }

    fun isResultShowing(): Boolean {
        val rawValue = resultValue.value
        return when (rawValue) {
            is ShowWithParams<*> -> rawValue.show
            is Boolean -> rawValue
            else -> false
        }
    }

    /**
     * Builds the result from the current raw value, so its params come from the latest setValue
     * and only show is overridden.
     */
    fun setResultShow(isShowing: Boolean) {
        val rawValue = this.rawValue.value
        val result = when (rawValue) {
            is ShowWithParams<*> -> rawValue.copyShow(isShowing)
            is Boolean -> isShowing
            else -> rawValue
        }
        this.resultValue.value = result
    }

    fun setValue(value: T) {
        this.rawValue.value = value
    }


    override fun toString(): String {
        return buildString {
            append("PriorityStateFlow(priority=")
            append(priority)
            append(", rawValue=")
            append(rawValue.value)
            append(", resultValue=")
            append(resultValue.value)
            append(")")
        }
    }
}
