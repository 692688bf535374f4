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
import kotlinx.coroutines.flow.catch
import purchase.hasPremiumEntitlement

class OverlayViewModel : ViewModel() {

    private val store: InSituDownloadStore

    val state: StateFlow<Boolean>

    init {
        val context = AppContextHolder.instance.getAppContext()
        val dataStore = context.inSituDataStore
        store = InSituDownloadStore(
            store = dataStore,
            gson = Gson()
        )
        // Read errors of the data store are handled before mapping to the "don't remind again" flag
        state = RemindNotShowAgainFlow(
            dataStore.data.catch(RemindNotShowAgainErrorHandler())
        ).stateIn(
            viewModelScope,
            DefaultSharingStarted,
            false
        )
    }

    suspend fun isVisible(): Boolean {
        // Never shown while the floating download window is already visible.
        if (FloatingDownloadManager.isFloatingVisible.value) return false

        // Requires free downloads left or a premium entitlement.
        if (!FloatingDownloadManager.hasFreeDownloads() &&
            !hasPremiumEntitlement()
        ) {
            return false
        }

        return !store.remindNotShowAgain()
    }

    suspend fun tryAcquireSlot(): Boolean {
        val key = WindowKeys.OVERLAY

        // A refused slot is reported through onBlock and returns early, so isVisible is never
        // evaluated.
        if (!WindowControlManager.canShow(key)) {
            WindowControlManager.onBlock(key)
            return false
        }

        val visible = isVisible()

        // onShow is reported only when the overlay will show; a false isVisible reports neither
        // onShow nor onBlock.
        if (visible) {
            WindowControlManager.onShow(key)
        }

        return visible
    }
}
