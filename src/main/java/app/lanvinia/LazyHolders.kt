/*
 * Two independent lazy values, each produced by appContextCompat once, on first access.
 */
package app.lanvinia

object LazyHolders {
    val primary = lazy(::appContextCompat)

    val secondary = lazy(::appContextCompat)
}
