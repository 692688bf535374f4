/*
 * Actions of the home no-ads card. One publishes a ShowFrom request, marked with the no-ads pop
 * source, to open the welfare sheet; the other sets the session's closed flag.
 */
package welfare.ui

import app.main.MainUiState
import app.welfare.data.AdFromSource
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState

/** "Go" on the home no-ads card: opens the welfare sheet with the no-ads task first. */
internal fun openNoAdsWelfare() {
    MainUiState.showFromState.value = ShowFrom(true, AdFromSource.FROM_NO_ADS_POP)
}

/** Close on the home no-ads card: the card stays hidden for the rest of the session. */
internal fun closeNoAdsPop() {
    WelfareNoAdsState.userClosedNoAdsPop.value = true
}
