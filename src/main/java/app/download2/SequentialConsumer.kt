/*
 * Passes each action to the first consumer, then runs the follow-up callback.
 */
package app.download2

internal class SequentialConsumer(private val then: () -> Unit, private val first: (BrowserAction) -> Unit) : Function1<BrowserAction, Unit> {
    override operator fun invoke(action: BrowserAction) {
        this.first(action)
        this.then()
    }
}
