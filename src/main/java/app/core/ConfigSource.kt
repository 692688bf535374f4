/*
 * Produces one of three values lazily, chosen by kind: a remote-config URL string, the second
 * storage volume path, or a tagged logger.
 */
package app.core

import android.content.Context
import android.os.storage.StorageManager
import app.core2.AppDependencies
import com.android.now.appcontext.AppContextHolder

class ConfigSource(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> RemoteConfig.getString("vip_reward_code_link_url", "")
            1 -> {
                val sm = AppContextHolder.appContext()
                    .getSystemService(Context.STORAGE_SERVICE) as StorageManager
                try {
                    // getVolumePaths is looked up by reflection. Any exception gives null, and
                    // getOrNull(1) gives null when fewer than two paths come back.
                    val m = sm.javaClass.getMethod("getVolumePaths")
                    (m.invoke(sm) as? Array<String>)?.getOrNull(1)
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                // Every kind other than 0 or 1 ends up here. The logger is built only when a
                // player load control is present.
                if (AppDependencies.getPlayerLoadControl() != null) TaggedLogger("BillingClient:app") else null
            }
        }
    }
}
