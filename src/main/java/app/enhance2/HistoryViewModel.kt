/*
 * Exposes one history list that merges photo enhancement records with video export records.
 * combine emits a merged list each time either source emits, but only after both sources have
 * emitted at least once.
 */
package app.enhance2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.now.mediax.effect.ext.db.db.VideoExportDb
import com.synerix.android.aigc.photoenhance.data.db.PhotoEnhanceDb
import kotlinx.coroutines.flow.stateIn
import app.presets.MergeRecordModels
import app.presets.StatedRecordFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly as EagerSharing

class HistoryViewModel(val type: Int) : ViewModel() {
    /**
     * Eager sharing starts collecting in viewModelScope at creation and keeps going until the view
     * model is cleared. Readers see an empty list until the first merge arrives.
     */
    val historyFlow: StateFlow<List<*>> =
        PhotoEnhanceDb.instance
            .getDao()
            .getClient().let {
                combine(
                    it,
                    VideoExportDb.instance
                        .videoExportDao()
                        .observeExports(),
                    { photos, videos -> MergeRecordModels(photos, videos).merge() }
                )
            }
            .let {
                StatedRecordFlow(it)
            }
            .stateIn(viewModelScope, EagerSharing, emptyList())
}
