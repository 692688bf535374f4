/*
 * Acts as a no-argument function for unit ids and returns an empty list on every call, whatever
 * kind.
 */
package app.pangle

/**
 * [kind] 1: a unit id list of AdConfigs that nothing in the app reads; what it was configured from
 * is not in the code, so it is empty.
 */
class PangleConfigSupplier(private val kind: Int) : () -> List<String> {
    override fun invoke(): List<String> = emptyList()
}
