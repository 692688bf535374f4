/*
 * Gives the no-ads card's click handler its view model under a card name, and adds the confirm
 * action that closes the welfare sheet through the shared MainUiState.
 */
package app.welfare.ui

import app.main.MainUiState
import selnevia.instagram.video.downloader.photo.data.ShowFrom

/**
 * The no-ads card's owner as its click handler sees it: the welfare sheet's view model, whose
 * companion records the card's clicks.
 */
typealias NoAdsCard = welfare.ui.WelfareDialogViewModel

/**
 * Confirm of the dialog that a tap on a locked no-ads card shows (the no-ads time is already
 * running): closes the welfare sheet.
 */
class NoAdsConfirmAction : () -> Unit {
    override fun invoke() {
        // A new ShowFrom(false) replaces the shared value; the sheet closes in response to this
        // value.
        MainUiState.showFromState.value = ShowFrom(false)
    }
}
