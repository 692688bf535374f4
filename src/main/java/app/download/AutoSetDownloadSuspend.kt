package app.download

import kotlinx.coroutines.CoroutineScope

object AutoSetDownloadSuspend {
    suspend fun load() {
        // Suspends while DataStore keeps emitting; each snapshot updates
        // backgroundAutoDownloadAutoSet.
        return CommonDataStoreUtil.dataStore.data.collect(AutoSetDownloadFlow(AutoSetDownloadSetter))
    }

    /** The startup job that runs load, for launching in a scope (AppStartup launches it so). */
    operator fun invoke(): suspend CoroutineScope.() -> Unit = { load() }
}
