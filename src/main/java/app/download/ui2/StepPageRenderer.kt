/*
 * Draws one pager page by passing guides[page].methods to PageContent at full width with the
 * caller's composer; a page index outside guides throws IndexOutOfBoundsException.
 */
package app.download.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.guide.GuideData

internal class StepPageRenderer(
    private val guides: List<GuideData>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        PageContent(
            modifier = Modifier.fillMaxWidth(), guides[page].methods, composer, 6
        )
    }
}
