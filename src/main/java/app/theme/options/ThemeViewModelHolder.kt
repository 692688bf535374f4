/*
 * Lazily builds the single ThemeRepository shared by the theme option classes.
 */
package app.theme.options

import android.content.Context
import app.theme2.ThemeRepository

object ThemeViewModelHolder {

    /**
     * This must be set before the first getViewModel call, or the !! in the lazy block throws a
     * NullPointerException.
     */
    var appContext: Context? = null

    /**
     * lazy is synchronized by default, so concurrent first calls still create only one repository.
     */
    private val viewModelHolder:
            Lazy<ThemeRepository> = lazy { ThemeRepository(appContext!!) { ThemeOptionsDefaults.themeOptions[0].entity } }

    fun getViewModel() = viewModelHolder.value
}
