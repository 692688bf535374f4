/*
 * Returns one fixed log line whatever kind is given.
 */
package app.core

/** Log lines of the preview player (kind 1: the player prepares a new item). */
class MivoViaCacheSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "ZenroToActivityTT:: player prepare"
}
