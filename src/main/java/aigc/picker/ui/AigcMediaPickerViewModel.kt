/*
 * Loads the device's images once in the background, groups them into albums by folder name and
 * exposes the picker's screen state as read-only flows. The init block fills imagesState.
 * albumsFlow derives the sorted album list from those images and the selected index. gridItems
 * then picks what the grid shows from the tab, whether the album list is open, and that album
 * list. selectTab, showAlbumList and selectAlbum are the only writers of the UI state, and picked
 * ids reach collectors through the submit events.
 */
package aigc.picker.ui

import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.MediaImageQuery
import app.download.AppUtil
import com.android.now.appcontext.AppContextHolder
import sharing.FlowSharing
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.media5.MediaType2
import picker.AlbumWithItems
import picker.PickerMediaItem

class AigcMediaPickerViewModel(application: Application) : AndroidViewModel(application) {
    private val mediaRepositoryLazy = lazy { MediaImageQuery }

    enum class PickerTab { Recent, Album }

    private val imagesState = MutableStateFlow<List<PickerMediaItem>>(emptyList())
    private val isLoadingState = MutableStateFlow(true)
    private val tabState = MutableStateFlow(PickerTab.Recent)
    private val isSelectingState = MutableStateFlow(false)
    private val isSubmittingState = MutableStateFlow(false)
    private val selectedIndexState = MutableStateFlow(0)
    private val allAlbumsSelectedState = MutableStateFlow(true)
    private val pendingSelectionState = MutableStateFlow<String?>(null)

    /**
     * Each private state is mirrored as a read-only flow that starts with the same initial value,
     * so the UI can observe it but cannot write to it.
     */
    val loadingFlow = isLoadingState.stateIn(viewModelScope, FlowSharing.started, true)
    val tabFlow = tabState.stateIn(viewModelScope, FlowSharing.started, PickerTab.Recent)
    val pickingFlow = isSelectingState.stateIn(viewModelScope, FlowSharing.started, false)
    val submittingFlow = isSubmittingState.stateIn(viewModelScope, FlowSharing.started, false)
    val selectedIndexFlow = selectedIndexState.stateIn(viewModelScope, FlowSharing.started, 0)
    val allAlbumsFlow = allAlbumsSelectedState.stateIn(viewModelScope, FlowSharing.started, true)
    val selectedAlbumFlow = pendingSelectionState.stateIn(viewModelScope, FlowSharing.started, null)

    /**
     * With no replay, an id emitted while nobody collects is dropped; the one-slot buffer lets
     * emit return without waiting on a slow collector.
     */
    val submitEventsSource = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val submitEvents = submitEventsSource

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val repository = mediaRepositoryLazy.value
                val context = AppContextHolder.getContext()
                val mediaType = MediaType2.IMAGE
                // A failing query yields an empty list here instead of reaching the catch block,
                // so the picker simply shows no images.
                val items = runCatching {
                    if (Build.VERSION.SDK_INT >= 26) {
                        MediaImageQuery.queryImages(context, mediaType)
                    } else {
                        MediaImageQuery.queryImages(context, mediaType)
                    }
                }.getOrDefault(emptyList())
                val pickerItems = items.map { item ->
                    PickerMediaItem(
                        id = item.id,
                        path = item.localPath,
                        width = item.width,
                        height = item.height,
                        bucketDisplayName = item.bucketName
                    )
                }
                imagesState.value = pickerItems
            } catch (e: Throwable) {
                imagesState.value = emptyList()
            } finally {
                // Runs after success and failure alike, so the loading state always ends once the
                // load attempt finishes.
                isLoadingState.value = false
            }
        }
    }

    val albumsFlow = combine(imagesState, selectedIndexState) { images, selectedIndex ->
        val others = getApplication<Application>().getString(R.string.text_other)
        // Photos with an empty folder name all share the localized other label, so they form a
        // single album.
        val folders = images.map { it.bucketDisplayName.ifEmpty { others } }.toSet()
        val allPhotos = AlbumWithItems(
            albumName = AppUtil.getStringSafe(AppContextHolder.get(), R.string.all_photos),
            items = images
        )
        val albums = folders.mapNotNull { folder ->
            val albumItems = images.filter { it.bucketDisplayName.ifEmpty { others } == folder }
            if (albumItems.isNotEmpty()) {
                AlbumWithItems(albumName = folder, items = albumItems)
            } else {
                null
            }
        }.sortedWith(Comparator { a, b ->
            // Camera and the standard folders come first, the rest by item count, largest first
            fun orderScore(album: AlbumWithItems): Int {
                // Fixed scores near Int.MAX_VALUE outrank any item count, so Camera, Pictures,
                // DCIM and Downloads come first in that order; names match ignoring case.
                return when {
                    album.albumName.equals("Camera", true) -> Int.MAX_VALUE - 1
                    album.albumName.equals(Environment.DIRECTORY_PICTURES, true) -> Int.MAX_VALUE - 2
                    album.albumName.equals(Environment.DIRECTORY_DCIM, true) -> Int.MAX_VALUE - 3
                    album.albumName.equals(Environment.DIRECTORY_DOWNLOADS, true) -> Int.MAX_VALUE - 4
                    else -> album.items.size
                }
            }
            // Swapping b and a sorts by descending score, e.g. Camera with 3, Screenshots with 50
            // and Work with 10 becomes Camera, Screenshots, Work.
            compareValues(orderScore(b), orderScore(a))
        })
        // At most 200 folder albums are kept, and the all photos album always comes last, so its
        // index equals the number of folder albums.
        val resultAlbums = albums.take(200) + allPhotos
        // Albums are rebuilt on every emission, so setting the flag here leaves no stale
        // selection; an index outside the list marks none.
        resultAlbums.forEachIndexed { index, album ->
            album.isSelected = index == selectedIndex
        }
        resultAlbums
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, FlowSharing.started, emptyList())

    /**
     * The third value, bound as allAlbums, is whether the album list is open.
     */
    val gridItems = combine(
        imagesState,
        tabState,
        isSelectingState,
        selectedIndexState,
        albumsFlow
    ) { images, tab, allAlbums, albumIndex, albums ->
        when {
            // Recent always shows every image. On the Album tab the grid shows the chosen album
            // while the list is closed and nothing while it is open; the default index 0 shows the
            // top-sorted folder, not all photos.
            tab == PickerTab.Recent -> images
            // An index past the end of the list, as before the albums are built, gives an empty
            // grid.
            allAlbums.not() -> albums.getOrNull(albumIndex)?.items ?: emptyList()
            else -> emptyList()
        }
    }.stateIn(viewModelScope, FlowSharing.started, emptyList())

    /** Shows the recent photos or the albums. */
    fun selectTab(tab: PickerTab) {
        tabState.value = tab
        // Going back to Recent closes the album list, so it is not still open when the user
        // returns to the Album tab.
        if (tab == PickerTab.Recent) isSelectingState.value = false
    }

    /** Opens or closes the album list of the album tab. */
    fun showAlbumList(open: Boolean) {
        isSelectingState.value = open
    }

    /** Shows the photos of the album at [index] (of [albumsFlow]). */
    fun selectAlbum(index: Int) {
        // Closing the list here is what switches gridItems from empty to the chosen album's items.
        selectedIndexState.value = index
        isSelectingState.value = false
    }
}
