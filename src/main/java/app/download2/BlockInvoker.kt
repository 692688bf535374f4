/*
 * Sends BrowserAction.Cancel to the given block on every invocation.
 */
package app.download2

class BlockInvoker(private val block: (BrowserAction) -> Unit) : Function0<Unit> {
    override fun invoke() {
        block(BrowserAction.Cancel)
    }
}
