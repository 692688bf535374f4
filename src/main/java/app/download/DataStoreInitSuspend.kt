package app.download

import kotlinx.coroutines.flow.map

/**
 * Suspends while collecting, and a missing preference counts as true.
 */
suspend fun dataStoreInitSuspend() {
    CommonDataStoreUtil.dataStore.data.map { it[CommonDataStoreUtil.quickDownloadPanel] }
        .collect {
            updateFlowValue(it ?: true, CommonDataStoreUtil.quickDownloadPanelFlow, null)
        }
}
