package app.download

object DefinitionSuspend {
    suspend fun load() {
        // Suspends while DataStore keeps emitting; each snapshot updates
        // autoDownloadVideoDefinition.
        return CommonDataStoreUtil.dataStore.data.collect(DefinitionFlow(DefinitionSetter))
    }
}
