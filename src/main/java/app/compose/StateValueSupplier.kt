/*
 * Lazy log supplier; the count is taken from the list at call time.
 */
package app.compose

/** Log message of the download list load: how many tasks were built. */
class StateValueSupplier(private val tasks: List<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetchAll: tasks loaded: ${tasks.size}"
}
