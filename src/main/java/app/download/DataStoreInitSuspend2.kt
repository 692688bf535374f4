/*
 * Copies the stored background auto-download flag into shared state on every DataStore change.
 */
package app.download

object DataStoreInitSuspend2 {
    suspend fun load() {
        return CommonDataStoreUtil.dataStore.data.collect(BackgroundDownloadFlow(AutoDownloadSetter))
    }
}
