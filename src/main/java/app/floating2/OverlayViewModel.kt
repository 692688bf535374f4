/*
 * Drives the reminder dialog shown after a download finishes and decides whether that overlay may
 * appear. The init block builds a store over the app's in-situ data store and exposes the saved
 * "don't remind again" flag as a StateFlow that starts at false. floatingState pairs the shared
 * show flag with the local tick. sendIntent either updates the tick or closes the dialog, which
 * clears the show flag and then saves the tick in the background. tryAcquireSlot asks the window
 * control manager first and calls isVisible only after canShow passes.
 */
package app.floating2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.inSituDataStore
import kotlinx.coroutines.flow.stateIn
import app.floating.model.InSituDownloadStore
import app.floating.model.RemindNotShowAgainErrorHandler
import app.floating.model.RemindNotShowAgainFlow
import app.sharing.DefaultSharingStarted
import app.windowcontrol.WindowControlManager
import app.windowcontrol.WindowKeys
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.download.EventAgent
import app.main.MainUiState
import kotlinx.coroutines.flow.catch
import purchase.hasPremiumEntitlement

class OverlayViewModel : ViewModel() {

    /**
     * Read by isVisible for the saved flag and written through SaveNotShowAgainCoroutine when the
     * dialog closes.
     */
    private val store: InSituDownloadStore

    val state: StateFlow<Boolean>

    init {
        val context = AppContextHolder.getAppContext()
        val dataStore = context.inSituDataStore
        store = InSituDownloadStore(
            dataStore = dataStore,
            gson = Gson()
        )
        // Read errors of the data store are handled before mapping to the "don't remind again" flag
        state = RemindNotShowAgainFlow(
            dataStore.data.catch(RemindNotShowAgainErrorHandler)
        ).stateIn(
            viewModelScope,
            DefaultSharingStarted,
            false
        )
    }

    /** The "do not show again" tick of the reminder, before it is saved. */
    private val checkedState = MutableStateFlow(false)

    /** Whether the reminder shows, and whether its "do not show again" box is ticked. */
    val floatingState: StateFlow<Pair<Boolean, Boolean>> =
        combine(MainUiState.showDownloadFinishDialog, checkedState) { show, checked -> show to checked }
            .stateIn(viewModelScope, DefaultSharingStarted, false to false)

    /**
     * Handles the reminder's buttons. Closing or confirming hides it and saves the tick; confirming
     * then opens the guide to the floating download.
     */
    fun sendIntent(intent: OverlayUiIntent) {
        when (intent) {
            is OverlayUiIntent.CheckDialog -> checkedState.value = intent.checked
            OverlayUiIntent.DismissDialog -> {
                EventAgent.logEvent("floating_download_pop_close", null)
                closeDialog()
            }
            OverlayUiIntent.ConfirmDialog -> {
                EventAgent.logEvent("floating_download_pop_click", null)
                closeDialog()
                // With no current activity the guide is skipped, while the dialog is still closed
                // and the tick saved.
                AppContextHolder.currentActivity()?.let {
                    FloatingDownloadManager.showNoticeDialog(it, "download_finish")
                }
            }
        }
    }

    private fun closeDialog() {
        // Hiding first makes floatingState emit show=false at once, without waiting for the save.
        MainUiState.showDownloadFinishDialog.value = false
        // Read before launching, so the saved value is the tick at close time even if checkedState
        // changes afterwards.
        val neverShow = checkedState.value
        viewModelScope.launch {
            SaveNotShowAgainCoroutine.run(store, neverShow)
        }
    }

    suspend fun isVisible(): Boolean {
        // An already visible floating window rules out this overlay.
        if (FloatingDownloadManager.floatingVisible.value) return false

        // Either free downloads or a premium entitlement is enough to continue.
        if (!FloatingDownloadManager.hasFreeDownloads() &&
            !hasPremiumEntitlement()
        ) {
            return false
        }

        // A saved true means the user asked never to be reminded, so the result is false.
        return !store.remindNotShowAgain()
    }

    suspend fun tryAcquireSlot(): Boolean {
        val key = WindowKeys.OVERLAY

        // When the key is blocked, onBlock is reported and visibility is never checked.
        if (!WindowControlManager.canShow(key)) {
            WindowControlManager.onBlock(key)
            return false
        }

        val visible = isVisible()

        // onShow is reported only when the overlay will really appear; passing canShow alone
        // reports nothing.
        if (visible) {
            WindowControlManager.onShow(key)
        }

        return visible
    }
}
