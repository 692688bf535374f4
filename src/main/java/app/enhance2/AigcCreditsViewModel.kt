/*
 * Keeps the state of an AI generation screen as flows: billing state, an asset value, a result
 * code and a loading flag, each mutable flow paired with a read-only view. Two shared flows
 * without replay carry one-off signals. startFree spends a free use, marks the view model as
 * synced and emits a Start action that needs no credits. resolveCreditCost prices a paid run from
 * the cached model configuration.
 */
package app.enhance2

import androidx.lifecycle.ViewModel
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcAIModelInfo
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCreditInfo
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.aigc.cache.AigcTemplateCache

open class AigcCreditsViewModel : ViewModel() {
    val billingState = PurchaseManager.billingState()
    val assetState: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * Starts at -1 and stays there until something assigns a result.
     */
    val resultCode: MutableStateFlow<Int> = MutableStateFlow(-1)
    val resultCodeFlow: StateFlow<Int> = resultCode.asStateFlow()
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    var currentServiceId: String? = null
    var syncDone: Boolean = false
    /**
     * No replay and one buffer slot. A value emitted while nothing collects is lost, and tryEmit
     * returns false while the slot is still full.
     */
    val eventChannel: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()
    val actionChannel: MutableSharedFlow<Event> = MutableSharedFlow(extraBufferCapacity = 1)
    val actionFlow: SharedFlow<Event> = actionChannel.asSharedFlow()

    companion object {
        @JvmStatic
        fun startFree(viewModel: AigcCreditsViewModel, showAds: Boolean) {
            // The free use is spent before the Start action goes out, so collectors of actionFlow
            // see an already-updated free count.
            AigcUserAssetsSync.consumeFreeTimes("aiGeneral")
            viewModel.syncDone = true
            // needCredits is 0 because this path spends a free use instead of credits.
            viewModel.actionChannel.tryEmit(Event.Start(0, showAds))
        }

        // Credits for a 2K result, else the model's default credits, else 5
        @JvmStatic
        fun resolveCreditCost(): Int {
            val modelInfoData: AigcServiceModelInfoData? = AigcTemplateCache.modelConfig
            if (modelInfoData != null) {
                val aigcAIModelInfo: AigcAIModelInfo? =
                    modelInfoData.findModelInfo("atsup")
                if (aigcAIModelInfo != null) {
                    val creditsGroup: List<AigcCreditInfo>? = aigcAIModelInfo.creditsGroup
                    if (creditsGroup != null && !creditsGroup.isEmpty()) {
                        val it: AigcCreditInfo? =
                            creditsGroup.firstOrNull { info -> info.resolution.equals("2K", ignoreCase = true) }
                        val credits: Int? = it?.credits
                        if (credits != null && credits > 0) return credits
                    }
                    val defaultCredits: Int? = aigcAIModelInfo.defaultCredits
                    if (defaultCredits != null && defaultCredits > 0) return defaultCredits
                }
            }
            return 5
        }

    }

    /**
     * Start is the only subtype, and needCredits holds the credit cost of the run being started.
     */
    sealed class Event {
        data class Start(val needCredits: Int, val showAds: Boolean) : Event()
    }

}
