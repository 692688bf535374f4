/*
 * Copies each theme mode emitted by a flow into ThemeManager.currentTheme.
 */
package app.skin

import app.themes.skin.ThemeMode
import kotlinx.coroutines.flow.FlowCollector

object ThemeFlowCollector : FlowCollector<ThemeMode> {
    override suspend fun emit(value: ThemeMode) {
        ThemeManager.currentTheme = value
    }
}
