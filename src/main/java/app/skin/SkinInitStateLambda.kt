package app.skin

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the stored skin states in sync with the valid configs of [AppDispatchers.skinConfigList].
 */
internal suspend fun skinInitStateLambda() {
    // Invalid configs are removed before the sync collector sees each list.
    AppDispatchers.skinConfigList.collect(
        ValidConfigFilter(SkinInitStateCollector)
    )
}

/** [skinInitStateLambda] as a coroutine block, launched at app start. */
class SkinInitStateLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = skinInitStateLambda()
}
