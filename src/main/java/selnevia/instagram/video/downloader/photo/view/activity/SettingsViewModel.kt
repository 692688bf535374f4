/*
 * Holds the state of a settings screen for where downloads are saved and the video quality used
 * for auto-download. On creation it reads the saved storage settings off the main thread, keeping
 * loadingState true meanwhile, and then works out the shown save path through applySelectType.
 * Screen state lives in StateFlows. One-off requests to the screen go through the uiEvents
 * LiveData, which the folder-choosing extension functions also write.
 * updateAutoVideoDownloadSetting syncs the checked quality option with the stored index and moves
 * FHD down to HD when no entitlement exists.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.RemoteConfig
import app.dialog.DownloadSettingItem
import app.download.CommonDataStoreUtil
import app.storage4.MediaPathResolver
import app.storage4.StorageAccessHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.createEntitlementFlow
import purchase.hasAnyEntitlement
import flows.defaultSharingStarted

class SettingsViewModel : ViewModel() {
    val sdCardSelected = MutableStateFlow(false)

    val isAutoSaveEnabled = MutableStateFlow(false)

    val isSystemAlbumStored = MutableStateFlow(true)

    val showAutoDownloadSwitch = MutableStateFlow(Pair(first = false, second = ""))

    /**
     * The position in this list matches the stored auto-download definition: 0 is FHD, 1 HD and 2
     * SD. desc holds the uppercased label sent in ChangeAutoDefinition.
     */
    val definitionOptions = MutableStateFlow(
        listOf(
            DownloadSettingItem(R.string.full_high_definition, "fhd".uppercase(), false, true),
            DownloadSettingItem(R.string.high_definition, "hd".uppercase(), true, false),
            DownloadSettingItem(R.string.standard_definition, "sd".uppercase(), false, false)))

    val uiEvents = MutableLiveData<UiEvent>()

    val freeStorage = MutableLiveData<Double>()

    val displayPath = MutableStateFlow("")

    /**
     * This is null if App.instance is null. init replaces it with the document id of the saved
     * custom folder.
     */
    val customFilePath = MutableStateFlow(App.instance?.getString(R.string.custom_file_path))

    val downloadFolderUri = MutableStateFlow(Uri.EMPTY)

    val customDownloadUri = MutableStateFlow(Uri.EMPTY)

    val connectedFlow = createEntitlementFlow(viewModelScope, defaultSharingStarted)

    /**
     * This is the last type given to applySelectType. The value "custom" makes displayPath show
     * customFilePath.
     */
    var selectedType = ""

    /** Whether the resolution popup shows, and where it was opened from (for its event). */
    val folderDescriptor = MutableStateFlow(Pair(false, ""))

    /** True while the stored storage settings are being read; the screen shows a loading dialog. */
    val loadingState = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            loadingState.value = true
            isSystemAlbumStored.value = withContext(Dispatchers.IO) { StorageAccessHelper.hasSavedTree() }
            isAutoSaveEnabled.value = withContext(Dispatchers.IO) {
                App.instance?.let { RemoteConfig.hasDcimDirectory(it) } ?: false
            }

            val customUrl = withContext(Dispatchers.IO) {
                App.instance!!.getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                    .getString("custom_download_path", null)
            }
            // A missing "custom_download_path" key leaves customUrl null, so customDownloadUri
            // stays Uri.EMPTY.
            customDownloadUri.value = customUrl?.let { Uri.parse(it) } ?: Uri.EMPTY
            customFilePath.value = MediaPathResolver.getDocumentId(customUrl)
            // Applied only after customFilePath is loaded, so a "custom" hint shows the saved path.
            selectedType = MediaPathResolver.mediaTypeKey
            applySelectType(MediaPathResolver.mediaTypeKey)
            loadingState.value = false
        }
        // It is called outside the launched block, so it does not wait for the storage reads
        // above.
        updateAutoVideoDownloadSetting()
    }

    /** Asks the screen to let the user grant the SD card's folder. */
    fun requestSdCardAccess() {
        viewModelScope.launch { chooseSdCardFolderCoroutine() }
    }

    /** Asks the screen to let the user pick a custom download folder. */
    fun pickCustomFolder() {
        viewModelScope.launch { chooseCustomFolderCoroutine() }
    }

    fun applySelectType(selectType: String) {
        this.selectedType = selectType
        displayPath.value = if (selectType == "custom") {
            customFilePath.value.toString()
        } else {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaPathResolver.getSavePath(
                    "video", "creator_name", "video.mp4", selectType)
            else "").let { if (it.contains("video")) it.substringBeforeLast("/", it) else it }
        }
    }

    fun updateAutoVideoDownloadSetting() {
        viewModelScope.launch {
            // This checks the option whose index equals the stored definition. A negative stored
            // value leaves every option unchecked.
            definitionOptions.value = definitionOptions.value.mapIndexed { index, item ->
                item.copy(isChecked = index == CommonDataStoreUtil.autoDownloadVideoDefinition)
            }
        }

        var result = CommonDataStoreUtil.autoDownloadVideoDefinition
        // Without an entitlement the FHD option (index 0) falls back to HD (index 1)
        if (result == 0 && !hasAnyEntitlement()) {
            CommonDataStoreUtil.setAutoDownloadVideoDefinition(1)
            result = 1
        }
        if (result >= 0) {
            // LiveData.setValue must run on the main thread, hence the Main dispatcher. The desc
            // is read when the block runs.
            viewModelScope.launch(Dispatchers.Main) {
                uiEvents.setValue(
                    UiEvent.ChangeAutoDefinition(
                        definitionOptions.value[result].desc, true, true))
            }
            definitionOptions.value = definitionOptions.value.mapIndexed { index, item ->
                item.copy(isChecked = index == result)
            }
        }
    }

    /**
     * These are the events sent to the screen through uiEvents.
     */
    sealed class UiEvent {
        data object SDCardChooseFolder : UiEvent()

        data object CustomChooseFolder : UiEvent()

        data class ChangeAutoDefinition(
            val desc: String,
            val touchAble: Boolean,
            val checked: Boolean,
        ) : UiEvent()
    }
}
