/*
 * Counts one more used free floating download. It replaces the in-memory consumed info of
 * FloatingDownloadManager.cache, then persists the same info through the cache's DataStore.
 */
package app.floating2

import androidx.datastore.preferences.core.edit
import app.floating.model.FreeTimeConsumedInfo
import app.floating.model.SaveConsumedInfoAction

object IncreaseUsedCountCoroutine {
    suspend fun run() {
        val store = FloatingDownloadManager.cache
        // The new info takes the current time and the old count plus one; for example, a count of
        // 2 becomes 3.
        val newInfo = FreeTimeConsumedInfo(
            System.currentTimeMillis(),
            store.consumedInfo.consumedCount + 1
        )
        store.consumedInfo = newInfo
        store.dataStore.edit(SaveConsumedInfoAction(store, newInfo))
    }
}
