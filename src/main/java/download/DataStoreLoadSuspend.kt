/*
 * A coroutine body whose only step is DataStoreInitSuspend2.load(); it finishes when that call
 * returns.
 */
package download

import app.download.DataStoreInitSuspend2
import kotlinx.coroutines.CoroutineScope

/** The startup job that reads the background-auto-download setting (launched by AppStartup). */
class DataStoreLoadSuspend : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataStoreInitSuspend2.load()
    }
}
