package app.skin

import kotlinx.coroutines.CoroutineScope

/**
 * Pre-loads share-image and preview-small resources for every loaded skin state.
 */
internal suspend fun skinInitLoadLambda() {
    // Every emitted list is prefetched again in full, including skins already fetched.
    AppDispatchers.skinStateList.collect(SkinInitLoadCollector)
}

/** [skinInitLoadLambda] as a coroutine block, launched at app start. */
class SkinInitLoadLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = skinInitLoadLambda()
}
