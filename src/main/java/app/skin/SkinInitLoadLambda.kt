package app.skin

/**
 * Pre-loads share-image and preview-small resources for every loaded skin state.
 */
internal suspend fun skinInitLoadLambda() {
    // Every emitted list is prefetched again in full, including skins already fetched.
    AppDispatchers.skinStateList.collect(SkinInitLoadCollector)
}
