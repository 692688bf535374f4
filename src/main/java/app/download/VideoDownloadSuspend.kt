package app.download

import kotlinx.coroutines.CoroutineScope

object VideoDownloadSuspend {
    suspend fun load() {
        // Suspends while DataStore keeps emitting; each snapshot updates autoDownloadVideo.
        return CommonDataStoreUtil.dataStore.data.collect(VideoDownloadFlow(VideoDownloadSetter))
    }

    /** The startup job that runs load, for launching in a scope (AppStartup launches it so). */
    operator fun invoke(): suspend CoroutineScope.() -> Unit = { load() }
}
