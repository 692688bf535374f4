/*
 * Renders the language at a grid index and marks it selected when it equals the pending selection.
 * Reading selectedState here makes each cell recompose when a tap changes it, and the click action
 * is remembered per language.
 */
package app.language

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class LanguageGridItem(private val selectedState: MutableState<LanguageItem>, private val list: ArrayList<LanguageItem>) :
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    public override fun invoke(scope: LazyGridItemScope, index: Int) {
        val language: LanguageItem = list.get(index)
        val selected: Boolean = selectedState.value == language
        app.language.languageItem(language = language,
            selected = selected,
            onClick = remember(language) { LanguageClickAction(language,
                selectedState) })
    }

}
