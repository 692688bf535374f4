/*
 * Composable lambda that draws BooleanIndicator.Content with visibleState's current value. It
 * skips to the group end only when the changed bits equal 2 and the composer is skipping.
 */
package questionnaire.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.BooleanIndicator

internal class BooleanIndicatorContent(
    private val visibleState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            BooleanIndicator.Content(
                visibleState.value,
                null,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
