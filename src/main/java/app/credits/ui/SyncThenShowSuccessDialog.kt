package app.credits.ui

import androidx.lifecycle.viewModelScope
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.launch

class SyncThenShowSuccessDialog(
    private val viewModel: CreditsPurchaseViewModel,
    private val credits: Int,
) {
    fun start() {
        val vm = viewModel
        vm.viewModelScope.launch {
            com.blankj.utilcode.util.f_2.f(10000L) {
                AigcUserAssetsSync.uploadPendingUpdates()
            }
            PurchaseManager.processing.value = false
            vm.viewModelScope.launch {
                ShowSuccessDialogJob(vm, credits)
            }
        }
    }
}
