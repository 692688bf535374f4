/*
 * Holds the multi-select state for a media list. Writing mediaBean drives everything else: a
 * collector started in init rebuilds selectedIndices from the items' own flags. allSelectedState
 * then reports whether that set covers the whole list. The companion separately decides whether to
 * open the purchase screen after a download.
 */
package app.dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paywall.model.PurchaseTrigger
import app.windowcontrol.WindowControlManager
import ads.settings.AdConfigs
import com.android.now.windowcontrol.model.WindowShowKey
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import flows.defaultSharingStarted

class MultiSelectViewModel : ViewModel() {

    companion object {
        /**
         * The checks run in order: no product configured for the purchase dialog; then the
         * window-control check or the region check. Only when both pass is the show recorded and
         * the screen launched.
         */
        @JvmStatic
        fun showDownloadAd(context: Context) {
            if (ProductConfig.getSceneProductInfo(PurchaseTrigger.PURCHASE_DIALOG) == null){
                return
            }

            // A refusal is recorded through onBlock, so WindowControlManager also sees the times
            // the window was suppressed.
            if (!WindowControlManager.canShow(WindowShowKey.subscriptionAfterDownload)
                || AdConfigs.isNonPaidRegion()) {
                WindowControlManager.onBlock(WindowShowKey.subscriptionAfterDownload)
                return
            }
            WindowControlManager.onShow(WindowShowKey.subscriptionAfterDownload)
            PurchaseActivity.start(context, "download_ad_A", null, null)
        }
    }

    @JvmField
    val selectedIndices = MutableStateFlow<Set<Int>>(emptySet())
    @JvmField
    val allSelected = MutableStateFlow(false)
    @JvmField
    val mediaBean = MutableStateFlow<BrowserMediaBean?>(null)

    /** Set once the browser's page lookup has built the item list, even an empty one. */
    val mediaReady = MutableStateFlow(false)

    /** Multi-select mode; the pick sheet's Download (BrowserTask) leaves it. */
    val selectMode = MutableStateFlow(false)


    /**
     * Recomputed only when selectedIndices emits, and reads mediaBean.value at that moment.
     */
    val allSelectedState: StateFlow<Boolean> = SelectAllFlow().stateIn(
        viewModelScope,
        defaultSharingStarted,
        false
    )


    init {
        // Runs for the ViewModel's lifetime and is cancelled with viewModelScope.
        viewModelScope.launch {
            mediaBean.collect(SelectionCollector())
        }
    }

    private inner class SelectionCollector : FlowCollector<BrowserMediaBean?> {
        override suspend fun emit(value: BrowserMediaBean?) {
            // Keeps items with both isSelect and needFilter and maps each to its position. A null
            // bean or list yields an empty set. indexOf matches by equality, so equal items
            // collapse to one index.
            val newSet = value?.mediaItemList?.filter {
                it.isSelect && it.needFilter
            }?.map {
                indexOfItem(it)
            }?.toSet().orEmpty()
            selectedIndices.value = newSet
        }
    }

    private inner class SelectAllFlow : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            selectedIndices.collect(SelectAllFlowCollector(collector))
        }
    }

    private inner class SelectAllFlowCollector(private val downstream: FlowCollector<Boolean>)
        : FlowCollector<Set<Int>> {
        override suspend fun emit(value: Set<Int>) {
            // With no list the count is -1, so the result is false. An empty list with no
            // selection gives 0 == 0, which is true.
            val mediaItemCount = mediaBean.value?.mediaItemList?.size ?: -1
            downstream.emit(value.size == mediaItemCount)
        }
    }

    /**
     * Returns -1 when there is no list or the item is absent.
     */
    fun indexOfItem(data: BrowserMediaBean.MediaItemData): Int {
        return mediaBean.value?.mediaItemList?.indexOf(data) ?: -1
    }

    fun clearSelection() {
        mediaBean.value = null
        // Cleared here directly, so the set is empty at once instead of waiting for the collector
        // to react to the null bean.
        selectedIndices.value = emptySet()
    }
}
