/*
 * Function objects that map welfare UI states to an Int key for change detection.
 */
package app.welfare

import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState

/** Keys of the auto-claim watchers: a state is looked at again only when its count changes. */
class LoginFreeStateKeySelector : (LoginFreeUIState) -> Int {
    /**
     * Two states with the same completeTimes give the same key, so a key-based watcher misses
     * changes to other fields.
     */
    override fun invoke(state: LoginFreeUIState): Int = state.completeTimes
}

class NoAdsStateKeySelector : (NoAdsUIState) -> Int {
    /**
     * Reads currentCompleteTimes, a different field from the one the login selector uses.
     */
    override fun invoke(state: NoAdsUIState): Int = state.currentCompleteTimes
}
