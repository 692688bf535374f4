/*
 * Holds one shared empty stack trace array so callers can reuse it.
 */
package app.actions

internal object StackTraces {
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf<StackTraceElement>()
}
