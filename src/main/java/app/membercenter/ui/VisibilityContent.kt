/*
 * Packages a text and a callback as a function of the shape AnimatedVisibility content takes,
 * drawing PlanBanner from them on each call.
 */
package app.membercenter.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** AnimatedVisibility content that shows [PlanBanner]. */
class VisibilityContent(
    private val text: String,
    private val content: () -> Unit,
    ) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        PlanBanner(6, composer, Modifier, text, content)
    }
}
