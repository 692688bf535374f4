/*
 * Serves as a one-argument function with two unrelated jobs chosen by type. Type 0 deletes the
 * parse_link_cache row whose parseUrl equals the target string, on the connection handed in by
 * ParseLinkCacheDaoImpl.deleteCache. Any other type maps an ad RewardStatus onto the adState of
 * the skin currently previewed in a ThemePreviewViewModel. Both branches return Unit.
 */
package app.maintenance

import logging.AppLogger
import app.theme.preview.ThemePreviewViewModel
import app.themes.skin.DownloadAndAdState
import app.themes.state.SkinLoadStatus
import reward.RewardStatus
import androidx.sqlite.SQLiteConnection

/**
 * type 0: deletes the cache entry for the url held in [target] on the given connection;
 * otherwise: applies an ad load status to the current skin of the [ThemePreviewViewModel] held in [target].
 */
class DeleteOrUpdateSkinAction(
    private val target: Any?,
    private val type: Int,
) : (Any?) -> Any? {
    override operator fun invoke(objectParam: Any?): Any? {
        return when (type) {
            0 -> {
                val url = target as String
                val _connection = objectParam as SQLiteConnection
                // The statement is closed in finally, so a failing bind or step does not leave it
                // open; step runs the delete once, and a url with no row deletes nothing.
                val _stmt = _connection.prepare("DELETE FROM parse_link_cache WHERE parseUrl = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, url)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            else -> {
                val viewModel = target as ThemePreviewViewModel
                val adReward = objectParam as RewardStatus
                AppLogger.tag("SkinManager")
                AppLogger.log(CacheLambdaFactory(adReward, 3))
                // Only LOADING and LOAD_FAIL get their own status; every other RewardStatus sets
                // the ad state back to INIT.
                val skinLoadStatus = when (adReward) {
                    RewardStatus.LOADING -> SkinLoadStatus.LOADING
                    RewardStatus.LOAD_FAIL -> SkinLoadStatus.LOAD_FAILED
                    else -> SkinLoadStatus.INIT
                }
                val currentState = viewModel.skinStates
                val uiState = viewModel.currentSkin.value
                // With no current skin, skinStates is left unchanged.
                if (uiState != null) {
                    val skinId = uiState.skinId
                    // The map is copied, edited and assigned back as a whole, so observers of
                    // skinStates see a new map value; a skin with no entry gets a fresh one with
                    // both statuses INIT before adState is replaced.
                    val states = currentState.value.toMutableMap()
                    val current = states[skinId]
                        ?: DownloadAndAdState(skinId, SkinLoadStatus.INIT, SkinLoadStatus.INIT)
                    states[skinId] = current.copy(adState = skinLoadStatus)
                    currentState.value = states
                }
                Unit
            }
        }
    }

}
