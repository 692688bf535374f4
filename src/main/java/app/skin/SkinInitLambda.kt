package app.skin

/**
 * Persists the new-skin flag whenever [AppDispatchers.skinInitState] turns true.
 */
internal suspend fun skinInitLambda() {
    // Collection suspends until the flow completes; false values write nothing.
    AppDispatchers.skinInitState.collect(SkinInitCollector)
}
