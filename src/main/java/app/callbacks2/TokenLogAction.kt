/*
 * Wrapper that forwards each invoke to the action it was built with.
 */
package app.callbacks2

/** Click handler that runs the wrapped callback; remembered per callback so it keeps its identity. */
class TokenLogAction(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
