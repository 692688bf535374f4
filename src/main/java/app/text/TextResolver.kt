/*
 * Reads a string resource inside composition, so it can only be called from a composable function.
 */
package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextResolver {
    /** The text of string resource [resId]. */
    @Composable
    fun resolveText(resId: Int): String = stringResource(resId)
}
