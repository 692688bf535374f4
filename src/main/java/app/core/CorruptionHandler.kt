/*
 * Maps a DataStore CorruptionException to empty preferences; any other argument makes the cast
 * throw.
 */
package app.core

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences

class CorruptionHandler : Function1<Any?, Any?> {
    override fun invoke(exception: Any?): Any? {
        exception as CorruptionException
        return emptyPreferences()
    }
}
