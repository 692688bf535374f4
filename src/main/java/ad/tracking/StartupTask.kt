/*
 * Kind 0 returns a new IO-dispatcher CoroutineScope, which TrackerHolder's lazy scope uses. Any
 * other kind sets the user property os_classify to the lowercased performance tier.
 */
package ad.tracking

import app.task.PerformanceTier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class StartupTask(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return CoroutineScope(Dispatchers.IO)
            else -> {
                val it = PerformanceTier.current.name.lowercase()
                ads.utils.setUserProperty("os_classify", it)
                return Unit
            }
        }
    }
}
