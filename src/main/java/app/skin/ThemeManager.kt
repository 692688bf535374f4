/*
 * Keeps the theme mode both in memory and in preferences. A skin data store and a theme-mode flow
 * are built over the same DataStore, and currentTheme starts as SYSTEM until a collector of that
 * flow overwrites it. changeTheme compares the resolved modes, restarts the UI when they differ or
 * when forced, and saves the choice. The style and dark-mode queries resolve SYSTEM through the
 * system dark setting.
 */
package app.skin

import androidx.datastore.preferences.core.edit
import app.core.DarkModeChecker
import app.coroutine.AppScope as ApplicationScope
import app.themes.skin.ThemeMode
import app.themes.skin.ThemeModeFlow
import app.themes.skin.recoverThemeMode
import app.themes.skin.writeThemeMode
import app.themes.skin.ThemeSkinDataStore
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ThemeManager {
    val settingsStore: ThemeSkinDataStore

    var currentTheme: ThemeMode

    val themeFlow: ThemeModeFlow

    init {
        val app = AppContextHolder.getAppContext()
        val dataStore = app.themeDataStore
        settingsStore = ThemeSkinDataStore(
            dataStore,
            Gson()
        )
        currentTheme = ThemeMode.SYSTEM
        themeFlow = ThemeModeFlow(
            dataStore.data.catch { recoverThemeMode(it) }
        )
    }

    fun changeTheme(newTheme: ThemeMode, forceNew: Boolean) {
        // SYSTEM is resolved to the mode the system currently shows
        val before = if (currentTheme == ThemeMode.SYSTEM)
            if (DarkModeChecker.isSystemDark()) ThemeMode.DARK else ThemeMode.LIGHT
        else currentTheme

        val after = if (newTheme == ThemeMode.SYSTEM)
            if (DarkModeChecker.isSystemDark()) ThemeMode.DARK else ThemeMode.LIGHT
        else newTheme

        // For example, currentTheme SYSTEM on a dark system and newTheme DARK both resolve to
        // DARK, so there is no restart unless forceNew is true.
        if (before != after || forceNew) {
            ApplicationScope.launch {
                withContext(Dispatchers.Main) {
                    ThemeRecreateCoroutine()()
                }
            }
        }

        // The save runs in its own coroutine whether or not a restart was launched. changeTheme
        // itself never assigns currentTheme.
        ApplicationScope.launch {
            settingsStore.dataStore.edit { it.writeThemeMode(newTheme) }
        }
    }

    fun currentThemeStyle() = when (currentTheme) {
        ThemeMode.LIGHT -> R.style.AppTheme_Light
        ThemeMode.DARK -> R.style.AppTheme_Dark
        else -> if (DarkModeChecker.isSystemDark()) R.style.AppTheme_Dark
        else R.style.AppTheme_Light
    }

    fun isDarkTheme() = currentTheme == ThemeMode.DARK ||
            (currentTheme == ThemeMode.SYSTEM && DarkModeChecker.isSystemDark())


}
