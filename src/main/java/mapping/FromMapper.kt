/*
 * Turns a screen event into the tag string that is passed on.
 */
package mapping

import app.events.ScreenEvent
import app.params.tag

/** The "from" value a screen passes on when it opens another. */
object FromMapper {
    fun map(from: ScreenEvent): String = from.tag
}
