package app.skin

import kotlinx.coroutines.CoroutineScope

internal suspend fun skinInitSelectedLambda() {
    // A null selection is passed on here and ignored by the collector.
    AppDispatchers.validSkinFlow.collect(SkinInitSelectedCollector)
}

/** [skinInitSelectedLambda] as a coroutine block, launched at app start. */
class SkinInitSelectedLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = skinInitSelectedLambda()
}
