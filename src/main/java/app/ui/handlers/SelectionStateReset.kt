/*
 * Wraps ActivityActionHandler with kind 0. An OpenSettings action first replaces the selection
 * with a new empty set, and then every action, OpenSettings included, is forwarded.
 */
package app.ui.handlers

import androidx.compose.runtime.MutableState
import app.download2.BrowserAction
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import java.util.HashSet

/**
 * Clears the selection on [BrowserAction.OpenSettings], then forwards the action.
 */
class SelectionStateReset(
    private val activity: BrowserActivity,
    private val selection: MutableState<Set<*>>,
) : (BrowserAction) -> Unit {

    override fun invoke(action: BrowserAction) {
        if (action == BrowserAction.OpenSettings) {
            selection.value = HashSet<Any?>()
        }
        // A new handler is built on each call.
        ActivityActionHandler(activity, 0).invoke(action)
    }
}
