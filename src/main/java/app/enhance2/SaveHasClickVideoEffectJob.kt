/*
 * Applies SaveClickVideoEffectAction as one edit to the app's preferences DataStore, suspending
 * until the edit completes.
 */
package app.enhance2

import androidx.datastore.preferences.core.edit
import com.android.now.appcontext.AppContextHolder
import app.core.SaveClickVideoEffectAction
import app.core.appDataStore2

class SaveHasClickVideoEffectJob {
    suspend fun run() {
        AppContextHolder.getContext().appDataStore2.edit(
            SaveClickVideoEffectAction()
        )
    }
}
