/*
 * Renders the guide page for a pager index from GUIDE_SECTIONS, passing content as next.
 */
package app.guide

import androidx.compose.runtime.Composable

class GuidePagerItem(
val content: () -> Unit,
    
) {
    
        @Composable
        operator fun invoke(index: Int) {
            GuidPage(
                data = GUIDE_SECTIONS[index].items,
                next = content,
            )
    }
}
