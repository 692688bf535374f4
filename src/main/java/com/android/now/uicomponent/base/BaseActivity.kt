/*
 * Merges the shared repository's theme type and color scheme flows into one StateFlow of pairs,
 * scoped to the activity's lifecycle.
 */
package com.android.now.uicomponent.base

import androidx.lifecycle.lifecycleScope
import com.android.now.uicomponent.theme.AbstractThemeActivity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.theme.options.ThemeViewModelHolder
import app.theme2.ColorSchemeEntity

/**
 * Activity whose theme follows the app-wide theme type and color scheme.
 */
open class BaseActivity : AbstractThemeActivity() {

    final override fun createThemeState(): StateFlow<Pair<Int, ColorSchemeEntity>> {
        ThemeViewModelHolder.appContext = applicationContext
        val repository = ThemeViewModelHolder.getViewModel()
        val scope = lifecycleScope
        val themeType = repository.themeTypeFlow
        val entity = repository.entityFlow

        // Seeded with both flows' current values so readers get a full pair at once; upstream
        // stays active five seconds after the last collector leaves, so a short stop does not
        // restart it.
        return combine(themeType, entity) { type, scheme -> Pair(type, scheme) }
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5_000),
                Pair(themeType.value, entity.value)
            )
    }
}
