package app.dialog

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

/**
 * The media found on the browser's page, and which of them the user picked to download.
 */
class SelectMediaViewModel : ViewModel() {
    /** What the page's script found; null until it finds something. */
    @JvmField
    val mediaBean: MutableStateFlow<BrowserMediaBean?> = MutableStateFlow(null)

    /** Positions, in the found media list, of the picked items. */
    @JvmField
    val selectedIndices: MutableStateFlow<Set<Int>> = MutableStateFlow(emptySet())

    /** Whether the select-all toggle is on. */
    @JvmField
    val allSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The item's position in the found media list, or -1. */
    fun indexOfItem(item: BrowserMediaBean.MediaItemData): Int =
        mediaBean.value?.mediaItemList?.indexOf(item) ?: -1

    /** Unpicks every item. */
    fun clearSelection() {
        mediaBean.value?.mediaItemList?.forEach { it.isSelect = false }
        selectedIndices.value = emptySet()
    }
}
