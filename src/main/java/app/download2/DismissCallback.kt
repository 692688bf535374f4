/*
 * No-argument callback that reports BrowserAction.Dismiss to the stored action handler.
 */
package app.download2

class DismissCallback(val onAction: (BrowserAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(BrowserAction.Dismiss)
    }
}
