package app.skin

internal suspend fun skinInitSelectedLambda() {
    // A null selection is passed on here and ignored by the collector.
    AppDispatchers.validSkinFlow.collect(SkinInitSelectedCollector)
}
