/*
 * Ignores its string argument and sends EnterAction for the fixed url to callback.
 */
package app.download2

class UrlSelectionHandler(
    private val url: String,
    private val callback: (BrowserAction) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        callback(BrowserAction.EnterAction(url))
    }
}
