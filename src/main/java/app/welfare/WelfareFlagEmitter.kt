/*
 * Applies the VIP-or-no-ads flag on the main thread. It updates the ad loader's welfare flag only
 * when the flag changes, and removes ads when it changes to true. It pushes the flag into the ad
 * registry's showing state on every emission.
 */
package app.welfare

import app.adregistry.AdRegistry
import app.advert.getLogger
import app.advert.getProvider
import app.advert.RemoveAdvertContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WelfareFlagEmitter : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            val checker = getProvider().getAdLoader()
            if (checker.inWelfare != value) {
                checker.inWelfare = value
                if (value) {
                    getLogger().log { "in welfare no ads, remove ads" }
                    // Removal runs in a new main scope, so emit returns without waiting for the
                    // ads to be removed.
                    MainScope().launch { RemoveAdvertContinuation().remove() }
                }
            }

            AdRegistry.showingState.setState(value)

        }

    }
}
