package app.skin

/**
 * Keeps the stored skin states in sync with the valid configs of [AppDispatchers.skinConfigList].
 */
internal suspend fun skinInitStateLambda() {
    // Invalid configs are removed before the sync collector sees each list.
    AppDispatchers.skinConfigList.collect(
        ValidConfigFilter(SkinInitStateCollector)
    )
}
