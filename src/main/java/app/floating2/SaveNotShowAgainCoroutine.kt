/*
 * Writes neverShow as a boolean under the key "never_show_floating_remind_dialog" in the given
 * store's DataStore.
 */
package app.floating2

import app.core.DataStores
import app.floating.model.InSituDownloadStore

object SaveNotShowAgainCoroutine {
    suspend fun run(store: InSituDownloadStore, neverShow: Boolean) {
        DataStores.writeBoolean(store.dataStore, "never_show_floating_remind_dialog", neverShow)
    }
}
