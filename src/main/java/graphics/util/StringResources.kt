/*
 * Gathers ways to read a string resource from Compose. The Composer-taking forms forward to
 * ComposeStrings, and the @Composable forms call Compose's stringResource directly. The top-level
 * stringResource is the same forward, outside the object.
 */
package graphics.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource as composeStringResource

/**
 * String resources for composables. The Composer-taking forms are for code that holds its
 * composer itself (compiled composable lambdas); call them only while that composer is composing.
 */
object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = ComposeStrings.stringResource(composer, id)

    /**
     * The same as stringResource(composer, id), under another name.
     */
    @JvmStatic
    fun string(composer: Composer, id: Int): String = ComposeStrings.stringResource(composer, id)

    /**
     * formatArgs is passed as one array, not spread.
     */
    @JvmStatic
    fun formatted(id: Int, formatArgs: Array<Any>, composer: Composer): String =
        ComposeStrings.stringResource(id, formatArgs, composer)

    @Composable
    fun getString(id: Int): String = composeStringResource(id)

    /**
     * The args are spread as varargs; for example, a "%1$d items" resource with arrayOf(3) gives
     * "3 items".
     */
    @Composable
    fun formatString(id: Int, formatArgs: Array<out Any>): String = composeStringResource(id, *formatArgs)
}

/** The string [id], for code that holds its composer itself. */
fun stringResource(composer: Composer, id: Int): String = ComposeStrings.stringResource(composer, id)
