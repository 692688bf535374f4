/*
 * Holds the selection state for a media-picker dialog over one parsed post. A source string
 * written to parseClient is parsed into post data. That data is combined with the selected indices
 * to build mediaItems, and each item records whether a matching download task exists. Clicks,
 * select-all and a batch signal edit selectedIndices. download hands the chosen nodes to
 * DownloaderSettings.startDownload and logs an event.
 */
package app.floating2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flows.defaultSharingStarted
import app.download.EventAgent
import app.download.ui3.FetchStatus
import app.download.ui3.MediaSelectItem
import app.download3.DownloadManager
import app.main.MainUiState
import app.parse.DownloaderSettings
import firebase.perf.toFlowValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * ViewModel for managing multi-select state
 */
class MultiSelectViewModel(
    val scene: OverlayMode,
) : ViewModel() {
    /**
     * Input source string; every new value is parsed again and also refilters downloadedLinks.
     */
    val parseClient = MutableStateFlow("")

    private val insPostDataFlow =
        parseClient.map {
                val data = DownloaderSettings.parseInsPostData(it)
                val logger = AppLogger.logger
                logger.setTag("MultiSelect")
                logger.log { "insPostDataFlow: $data" }

                data
            }

    /**
     * Starts as null, so mediaItems and download treat the dialog as empty until parsing has
     * produced data.
     */
    val postData =
        insPostDataFlow.stateIn(
            viewModelScope,
            defaultSharingStarted,
            null,
        )
    /**
     * Positions in the post's node list, matched against MediaSelectItem.index.
     */
    val selectedIndices = MutableStateFlow<Set<Int>>(emptySet())

    val isAllSelected =
        selectedIndices.map {
            // Compares counts only: 3 items with 3 selected gives true, and with no items and
            // nothing selected, 0 == 0 is also true.
            it.size == mediaItems.value.size
        }.stateIn(viewModelScope, defaultSharingStarted, false)

    internal val mediaItems =
        postData.combine(selectedIndices) { postData, selectedIndices ->

            val nodes = postData?.nodes

            if (postData == null || nodes == null) return@combine emptyList()

            val localData = mutableListOf<MediaSelectItem>()
            var i = 0
            for (it in nodes) {
                // Video and audio nodes are matched by their media URL, other nodes by their
                // display URL.
                val displayUrl = if (it.isVideo || it.isAudio) it.mediaUrl else it.displayUrl
                val isDownloaded =
                    if (displayUrl == null) {
                        false
                    } else {
                        // This is read as a current value, not a combine input, so a change to
                        // downloadedLinks alone does not rebuild the list.
                        downloadedLinks.value?.any { link -> link.linkInfoList.any { it.getUrl() == displayUrl } }
                            ?: false
                    }
                val item =
                    MediaSelectItem(
                        sourceUrl = parseClient.value,
                        parseClient = this@MultiSelectViewModel.postData.value?.parseClient,
                        insPostDataNode = it,
                        isDownloadComplete = isDownloaded,
                        getSizeStatus = FetchStatus.IDLE,
                        index = i,
                        isSelected = selectedIndices.contains(i),
                        downloadHeader = it.downloadHeader,
                    )
                // i counts every node, so index equals the node's position in nodes.
                i++

                localData.add(item)
            }

            localData
        }.stateIn(viewModelScope, defaultSharingStarted, emptyList())

    init {
        viewModelScope.launch {
            MainUiState.batchState.collect {
                if (it) {
                    // When the batch flag emits true, after 100 ms the selection is toggled like
                    // the select-all button, which clears it if everything is already selected.
                    delay(100L)
                    updateSelectAll()
                }
            }
        }
    }

    /**
     * Download tasks whose media source contains the current source string; null when toFlowValue
     * gives null.
     */
    val downloadedLinks =
        parseClient.map { url2 ->
            DownloadManager.taskListState.toFlowValue()?.filter { it.mediaInfo.source.contains(url2) }
        }.stateIn(
            viewModelScope,
            defaultSharingStarted,
            null,
        )

    fun onCloseClick() {
        // Closing drops the selection before logging the scene in lower case.
        selectedIndices.value = emptySet()
        EventAgent.logEvent(
            "parse_select_dialog_click_close",
            bundleOf(
                Pair("scene", scene.name.lowercase()),
            ),
        )
    }

    /** Selects everything, or nothing when everything is selected already. */
    fun toggleSelectAll() = updateSelectAll()

    /** Adds [item] to the selection, or takes it out. */
    internal fun onMediaClick(item: MediaSelectItem) {
        // Toggles one index: {0, 2} clicked at 2 becomes {0}, and clicked at 1 becomes {0, 1, 2}.
        selectedIndices.update { if (item.index in it) it - item.index else it + item.index }
    }

    fun updateSelectAll() {
        val allIndices = mediaItems.value.map { it.index }.toSet()
        // Only sizes are compared: with 3 items, {1} becomes {0, 1, 2} and {0, 1, 2} becomes
        // empty.
        selectedIndices.update { if (it.size == allIndices.size) emptySet() else allIndices }
    }

    fun download(context: Context) {
        // Without parsed post data, nothing is started or logged.
        val postData = postData.value ?: return

        // Skip items that are already downloaded
        val selectedItems =
            mediaItems.value
                .filter { it.isSelected && !it.isDownloadComplete }
                .map { it.insPostDataNode }
        // Unlike selectedItems, this keeps already downloaded items, so the id reflects the whole
        // selection.
        val mediaList = mediaItems.value.filter { it.isSelected }
        val currentPostData = this.postData.value
        val id =
            if (currentPostData == null) {
                ""
            } else {
                val nodes = currentPostData.nodes
                // The plain source value is used only when every node is selected. Otherwise the
                // id is, for example, source + "_synerix#0&1&" + millis, so each call differs.
                if (nodes != null && mediaList.size == nodes.size) {
                    parseClient.value
                } else {
                    buildString {
                        append(parseClient.value)
                        append("_synerix#")
                        mediaList.forEach { media ->
                            append(media.index)
                            append("&")
                        }
                        append(System.currentTimeMillis())
                    }
                }
            }
        DownloaderSettings.startDownload(
            context = context,
            id = id,
            postData = postData,
            selectedNodes = selectedItems,
        )

        // select_count counts only the nodes actually sent, without downloaded ones; can_download
        // is always true here.
        EventAgent.logEvent(
            "parse_select_dialog_to_download",
            bundleOf(
                Pair("select_count", selectedItems.size),
                Pair("is_all_select", isAllSelected.value),
                Pair("can_download", true),
                Pair("scene", scene.name.lowercase()),
            ),
        )
    }
}
