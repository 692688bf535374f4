/*
 * kind is stored and exposed, but invoke never reads it, so every instance behaves the same.
 */
package callback

/** A callback that does nothing: the default until a real one is set. */
class IndexedAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
