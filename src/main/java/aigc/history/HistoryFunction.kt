/*
 * Two shared lambdas: one keys an item by task id, one tests for null.
 */
package aigc.history

// 取列表项的任务 ID
val historyItemKey: (HistoryDisplayItem) -> String = { it.record.taskId }

val isNullValue: (Any?) -> Boolean = { it == null }
