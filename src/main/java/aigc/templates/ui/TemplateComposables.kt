/*
 * Supplies a lazy-list item body that shows only LoadingPlaceholder.
 */
package aigc.templates.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object TemplateComposables {

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        LoadingPlaceholder()
    }
}
