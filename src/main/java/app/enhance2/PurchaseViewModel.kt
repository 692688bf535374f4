/*
 * Exposes the purchase manager's state flow to the UI through a ViewModel.
 */
package app.enhance2

import androidx.lifecycle.ViewModel
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

class PurchaseViewModel : ViewModel() {
    val purchaseRepository = PurchaseManager.purchaseStateFlow()
}
