/*
 * Recovery function for corrupted preference data; it always substitutes an empty Preferences, so
 * the unreadable contents are discarded.
 */
package app.theme2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

// 数据损坏处理
class CorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }
}
