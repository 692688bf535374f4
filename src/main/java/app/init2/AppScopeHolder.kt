package app.init2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScopeHolder {
    /**
     * SupervisorJob keeps one child's failure from cancelling the scope or its siblings.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The same scope under the name App uses. */
    val appScope: CoroutineScope
        get() = scope
}
