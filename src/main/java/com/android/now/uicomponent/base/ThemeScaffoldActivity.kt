/*
 * Hosts Compose content in a full-size Scaffold inside the themed content, and normalizes every
 * theme pair through a ThemeSettings provider before the window decor is updated. Subclasses
 * supply renderContent and may replace the provider.
 */
package com.android.now.uicomponent.base

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.os.Bundle
import app.theme.options.ThemeViewModelHolder
import app.theme2.ColorSchemeEntity
import app.theme2.ThemeSettings
import app.theme2.ThemeOptionsScreen

abstract class ThemeScaffoldActivity : BaseActivity() {

    /**
     * Built on first use, which is the first applyThemeScheme call made from
     * AbstractThemeActivity.onCreate, before the Compose content is set, so an overriding
     * createThemeProvider runs that early.
     */
    private val themeSchemeProvider: Lazy<ThemeSettings> = lazy {
        createThemeProvider()
    }

    final override fun applyThemeScheme(themeScheme: Pair<Int, ColorSchemeEntity>) {
        val normalizedType = themeSchemeProvider.value.normalizeType(themeScheme.first)
        val normalizedEntity = themeSchemeProvider.value.normalizeEntity(themeScheme.second)
        super.applyThemeScheme(Pair(normalizedType, normalizedEntity))
    }

    /**
     * The default reuses the holder's repository, the same object BaseActivity reads the theme
     * flows from.
     */
    open fun createThemeProvider(): ThemeSettings {
        return ThemeViewModelHolder.getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemeOptionsScreen.ThemedContent(themeOptionsSupplier = themeSchemeProvider.value, content = {
                Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
                    renderContent(Modifier.padding(padding).fillMaxSize())
                }
            })
        }
    }

    @Composable
    abstract fun renderContent(modifier: Modifier)
}
