/*
 * Renders a single guide by passing a one-element list to GuidePagerPage with index 0.
 */
package app.floating.button

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.fendaren.GuidePagerPage
import app.floating.model.GuideData

/** One page of the how-to-use carousel: the step's caption over its animation. */
@Composable
fun PagerScope.PagerContent(guide: GuideData) {
    GuidePagerPage(listOf(guide), 0)
}
