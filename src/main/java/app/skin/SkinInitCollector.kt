package app.skin

import kotlinx.coroutines.flow.FlowCollector

/** Collector of skinInitLambda — persists a flag when new skins were detected. */
internal object SkinInitCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only true is saved; a false emission never clears a stored flag.
        if (value) {
            AppDispatchers.themeSkinDataStore.saveHasNewSkin(true)
        }
    }
}
