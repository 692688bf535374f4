/*
 * Watches the stored quick_download_panel flag and passes each value to
 * CommonDataStoreUtil.quickDownloadPanel, using true when it is unset; the class runs this as a
 * coroutine job.
 */
package app.download

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

suspend fun dataStoreInitSuspend() {
    // collect suspends for as long as the data store flow emits, so the calling job does not
    // finish on its own.
    CommonDataStoreUtil.dataStore.data.map { it[booleanPreferencesKey("quick_download_panel")] }
        .collect {
            updateFlowValue(it ?: true, CommonDataStoreUtil.quickDownloadPanel, null)
        }
}

/** The startup job that reads the quick-download-panel setting (launched by AppStartup). */
class DataStoreInitSuspend : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dataStoreInitSuspend()
    }
}
