/*
 * Closed set of browser screen events sent to onAction handlers. EnterAction, ShareLink and
 * CopyLink carry the link URL they act on, and the other eight are stateless singletons.
 */
package app.download2

sealed class BrowserAction {

    object Back : BrowserAction()

    object Refresh : BrowserAction()

    object Dismiss : BrowserAction()

    data class EnterAction(val linkUrl: String) : BrowserAction()

    object Retry : BrowserAction()

    object OpenBrowser : BrowserAction()

    object Download : BrowserAction()

    object Cancel : BrowserAction()

    data class ShareLink(val linkUrl: String) : BrowserAction()

    data class CopyLink(val linkUrl: String) : BrowserAction()

    object OpenSettings : BrowserAction()

}
