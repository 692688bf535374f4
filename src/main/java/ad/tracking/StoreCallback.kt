/*
 * Kind 0 is the advertDataStore corruption handler and answers any CorruptionException with empty
 * preferences. Any other kind treats its argument as a String, logs it, and uploads its bytes
 * under an anr path for the current version label, using a random UUID as the name.
 */
package ad.tracking

import ads.utils.uploadBytes
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import appinfo.versionLabel
import appstate.app
import logging.AppLogger as Logger
import java.io.File
import java.util.UUID

class StoreCallback(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val it = p as CorruptionException
                return emptyPreferences()
            }
            else -> {
                val it = p as String
                Logger.log { it }
                val bytes = it.toByteArray()
                uploadBytes("anr" + File.separator + app.versionLabel, UUID.randomUUID().toString(), bytes)
                return Unit
            }
        }
    }
}
