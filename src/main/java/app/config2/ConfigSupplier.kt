/*
 * Single-method fun interface, so a Kotlin lambda can stand in for it.
 */
package app.config2

/** Supplies a configuration value (such as the user id) when asked. */
fun interface ConfigSupplier {
    fun get(): String
}
