/*
 * Finishes a purchase in the view model's scope by waiting up to ten seconds for pending asset
 * uploads, clearing PurchaseManager.processing and then showing the success dialog for the credit
 * count.
 */
package app.credits.ui

import androidx.lifecycle.viewModelScope
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SyncThenShowSuccessDialog(
    private val viewModel: CreditsPurchaseViewModel,
    private val credits: Int,
) {
    fun start() {
        val vm = viewModel
        vm.viewModelScope.launch {
            // On timeout this returns null and the sequence carries on, so the dialog still
            // appears if the upload stalls.
            withTimeoutOrNull(10000L) {
                AigcUserAssetsSync.uploadPendingUpdates()
            }
            PurchaseManager.processing.value = false
            vm.viewModelScope.launch {
                vm.showSuccessDialog(credits)
            }
        }
    }
}
