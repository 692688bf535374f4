/*
 * Wraps a value that may be null. EMPTY is one shared instance that holds null.
 */
package app.holder

class Optional<T : Any?>(val value: T) {

    companion object {
        val EMPTY = Optional(null)
    }
}
