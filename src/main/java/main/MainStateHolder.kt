/*
 * Home state kept in a singleton: a share-link flow written by onShareLink, and a sheet flag
 * mapped from MainUiState.recommendPostState. The flag is shared eagerly in the app scope and
 * seeded with the current value, so it is live from first access.
 */
package main

import app.init2.AppScopeHolder
import app.main.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** A link shared into the app for the home to offer: [active] while it waits to be shown. */
data class ShareLinkState(val active: Boolean = false, val url: String = "")

/** Home state that outlives the home's screens: the shared link and the recommended-posts sheet. */
object MainStateHolder {
    /**
     * Inactive with an empty URL until the first share arrives.
     */
    private val _shareLinkState = MutableStateFlow(ShareLinkState())

    /** The last link shared to the app ("share to" with plain text). */
    val shareLinkState: StateFlow<ShareLinkState> = _shareLinkState.asStateFlow()

    /** A link arrives from the share target; the home offers to parse it. */
    fun onShareLink(url: String) {
        // StateFlow drops values equal to the current one, so sharing the same URL again while
        // active is still true emits nothing new.
        _shareLinkState.value = ShareLinkState(active = true, url = url)
    }

    /** Whether the recommended-posts sheet is shown, as [MainUiState.recommendPostState] says. */
    val showRecommendPost: StateFlow<Boolean> = MainUiState.recommendPostState
        .map { it.show }
        .stateIn(AppScopeHolder.scope, SharingStarted.Eagerly, MainUiState.recommendPostState.value.show)
}
