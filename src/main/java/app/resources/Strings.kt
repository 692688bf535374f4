/*
 * Looks up string resources through the Composer passed in by consuming its configuration and
 * context locals; load and resource just call resolve.
 */
package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * A string resource read inside a composition, as stringResource does, for callers that hold the
 * Composer. load, resolve and resource are the same; callers use all three names.
 */
@OptIn(InternalComposeApi::class)
object Strings {
    @JvmStatic
    fun resolve(composer: Composer, id: Int): String {
        // Reading the configuration ties the text to it, so a locale change recomposes the caller.
        composer.consume(LocalConfiguration)
        // Reads from the resources of the composition's context; an unknown id throws
        // Resources.NotFoundException, as getString does.
        return composer.consume(LocalContext).resources.getString(id)
    }

    @JvmStatic
    fun load(composer: Composer, id: Int): String = resolve(composer, id)

    @JvmStatic
    fun resource(composer: Composer, id: Int): String = resolve(composer, id)
}
