/*
 * Handles read failures for the login-free state: an IOException becomes a single empty
 * Preferences emission, so lookups miss and defaults apply, while other errors propagate.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class LoginFreeStateErrorHandler {

    /**
     * 直接进行空 Preferences 发送，持久化数据不会进行更新
     */
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw cause
        }
    }
}
