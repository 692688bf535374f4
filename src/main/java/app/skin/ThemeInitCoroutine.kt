/*
 * Suspends collecting ThemeManager's theme flow, so each emitted mode updates the current theme.
 */
package app.skin

import kotlinx.coroutines.CoroutineScope

class ThemeInitCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ThemeManager.themeFlow.collect(ThemeFlowCollector)
    }
}
