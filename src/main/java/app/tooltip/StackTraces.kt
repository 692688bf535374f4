/*
 * A single shared, empty StackTraceElement array that callers can reuse.
 */
package app.tooltip

internal object StackTraces {
  val EMPTY: Array<StackTraceElement> = arrayOf()
}
