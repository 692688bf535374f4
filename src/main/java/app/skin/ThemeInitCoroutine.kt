package app.skin

class ThemeInitCoroutine {
    suspend operator fun invoke() {
        // Suspends while the flow emits and copies each stored mode into ThemeManager.
        ThemeManager.themeFlow.collect(ThemeFlowCollector)
    }
}
