package purchase

import kotlinx.coroutines.CoroutineScope

/** The start-up work of purchases, as a block to launch: [startEntitlementsCoroutine]. */
@Suppress("FunctionName")
fun StartEntitlementsCoroutine(): suspend CoroutineScope.() -> Unit = { startEntitlementsCoroutine() }

/** The web-shop order sync, as a block to launch: [syncWebOrderEntitlements]. */
@Suppress("FunctionName")
fun SyncWebOrderEntitlements(): suspend CoroutineScope.() -> Unit = { syncWebOrderEntitlements() }
