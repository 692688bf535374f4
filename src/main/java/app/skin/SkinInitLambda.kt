package app.skin

import kotlinx.coroutines.CoroutineScope

/**
 * Persists the new-skin flag whenever [AppDispatchers.skinInitState] turns true.
 */
internal suspend fun skinInitLambda() {
    // Collection suspends until the flow completes; false values write nothing.
    AppDispatchers.skinInitState.collect(SkinInitCollector())
}

/** [skinInitLambda] as a coroutine block, launched at app start. */
class SkinInitLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = skinInitLambda()
}
