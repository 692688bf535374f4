/*
 * Signs out of Firebase, starts an entitlement sync in the purchase scope, clears the shared
 * holder value and wipes the account data store.
 */
package app.ui.handlers

import androidx.datastore.preferences.core.edit
import app.account.ui.ClearAccountEdit
import app.account.ui.accountDataStore
import app.shared.SharedHolder
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.auth.FirebaseAuth
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.launch
import purchase.SyncWebOrderEntitlements

class LogoutGoogleAccountCoroutine {
    suspend fun logoutGoogleAccount() {
        FirebaseAuth.getInstance().signOut()
        // launch returns at once, so the sync keeps running in PurchaseManager's scope and this
        // method does not wait for it.
        PurchaseManager.scope.value.launch(block = SyncWebOrderEntitlements())
        SharedHolder.sharedValue.value = null
        AppContextHolder.a().accountDataStore.edit(ClearAccountEdit())
    }
}
