/*
 * Assigns a new implementation to each of four global provider holders; the first two are built
 * with argument 0 and the last two with argument 1.
 */
package app.main

import app.callbacks.FourthProviderImpl
import app.callbacks.ThirdProviderImpl
import app.provider.FirstProviderHolder
import app.provider.FourthProviderHolder
import app.provider.SecondProviderHolder
import app.provider.ThirdProviderHolder

class GlobalProviderInitializer {
    suspend fun initialize() {
        FirstProviderHolder.provider = FirstProviderImpl(0)
        SecondProviderHolder.provider = SecondProviderImpl(0)
        ThirdProviderHolder.provider = ThirdProviderImpl(1)
        FourthProviderHolder.provider = FourthProviderImpl(1)
    }
}
