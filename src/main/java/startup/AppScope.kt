package startup

import app.init2.AppScopeHolder
import kotlinx.coroutines.CoroutineScope

/** The app-wide scope: lives as long as the process; a failing child leaves the others running. */
val appScope: CoroutineScope
    get() = AppScopeHolder.scope
