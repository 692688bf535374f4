package app.download

import kotlinx.coroutines.CoroutineScope

object DefinitionSuspend {
    suspend fun load() {
        // Suspends while DataStore keeps emitting; each snapshot updates
        // autoDownloadVideoDefinition.
        return CommonDataStoreUtil.dataStore.data.collect(DefinitionFlow(DefinitionSetter))
    }

    /** The startup job that runs load, for launching in a scope (AppStartup launches it so). */
    operator fun invoke(): suspend CoroutineScope.() -> Unit = { load() }
}
