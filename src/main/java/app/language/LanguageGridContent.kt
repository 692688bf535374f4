/*
 * Fills the lazy grid with one cell per language, each drawn by LanguageGridItem; items have no
 * key, so cells are identified by position, and every content type is null.
 */
package app.language

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

class LanguageGridContent(private val selectedState: MutableState<LanguageItem>, private val languages: ArrayList<LanguageItem>) :
    Function1<LazyGridScope, Unit> {
    public override fun invoke(scope: LazyGridScope) {
        scope.items(count = languages.size,
            key = null,
            contentType = ItemIndexMapper(languages, NullKeyLambda.instance),
            itemContent = { LanguageGridItem(selectedState, languages).invoke(this, it) })
    }

}
