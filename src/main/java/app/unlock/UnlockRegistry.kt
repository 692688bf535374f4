/*
 * Keeps two lazily built values, each created on its first read and reused afterwards: tracker
 * from AdConfigSupplier(1) and config from a new LoginUserConfig.
 */
package app.unlock

import androidx.core.os.bundleOf
import app.download.EventAgent
import app.fendaren.AdConfigSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object UnlockRegistry {

    private val trackerLazy  = lazy(AdConfigSupplier(1))
    val tracker by trackerLazy

    val configLazy = lazy { LoginUserConfig() }
    val config by configLazy
}
