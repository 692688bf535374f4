/*
 * Styles the status and navigation bars from a pair of appearance code and color scheme, once at
 * creation and again on each emission while the activity is started. Subclasses provide the flow
 * through createThemeState; it is created lazily and shared by both uses.
 */
package com.android.now.uicomponent.theme

import android.content.res.Configuration
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.theme2.ColorSchemeEntity

/**
 * Base activity that automatically manages theme state and system bar appearance.
 */
abstract class AbstractThemeActivity : AppCompatActivity() {

    private val themeSchemeFlow: Lazy<StateFlow<Pair<Int, ColorSchemeEntity>>> = lazy { createThemeState() }

    /**
     * Lock the device orientation.
     */
    val orientationLocked: Boolean = true

    /**
     * Create the StateFlow that drives the theme for this activity.
     */
    abstract fun createThemeState(): StateFlow<Pair<Int, ColorSchemeEntity>>

    /**
     * Applies theme changes to the window decor. Override to extend.
     */
    open fun applyThemeScheme(themeScheme: Pair<Int, ColorSchemeEntity>) {
        val (appearance, imageTheme) = themeScheme
        val background = imageTheme.background
        val highEmphasis = imageTheme.backgroundDark
        // Code 0 follows the system night-mode setting, 2 forces dark, and any other code is
        // light; for example, code 1 gives light bars colored with background.
        val isNightMode = when (appearance) {
            0 -> {
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            }
            2 -> true
            else -> false
        }
        val barColor = if (isNightMode) highEmphasis else background

        // The dark style passes one color; the light style passes the same color as both light and
        // dark scrim.
        if (isNightMode) {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(barColor),
                navigationBarStyle = SystemBarStyle.dark(barColor),
            )
        } else {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(barColor, barColor),
                navigationBarStyle = SystemBarStyle.light(barColor, barColor),
            )
        }

        WindowCompat.setDecorFitsSystemWindows(this.window, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, styling the bars from the flow's initial value; this first
        // read also creates the flow.
        applyThemeScheme(themeSchemeFlow.value.value)
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled on stop and restarts on start, when the StateFlow replays
            // its current value, so the scheme is reapplied each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                themeSchemeFlow.value
                    .collect { scheme -> applyThemeScheme(scheme) }
            }
        }

        if (orientationLocked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }
}
