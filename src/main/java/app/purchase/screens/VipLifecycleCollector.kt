/*
 * Closes the purchase screen once a Boolean state flow reports true. VipLifecycleCollector ties
 * collection to the activity lifecycle, VipFlowCollector subscribes to getStateFlow(), and
 * VipCloseCollector acts on each emitted value.
 */
package app.purchase.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import purchase.getStateFlow

class VipLifecycleCollector(
    private val activity: PurchaseActivity,
) {
    class VipFlowCollector(
        private val activity: PurchaseActivity,
    ) {
        class VipCloseCollector(
            private val activity: PurchaseActivity,
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) = onVipState(value)

            // Waits briefly, then closes the purchase screen once the user is VIP
            private suspend fun onVipState(isVip: Boolean) {
                // The delay runs on every emission, including false, so a true value reaches
                // finish() 100 ms after it arrives.
                delay(100)
                if (isVip) activity.finish()
            }
        }

        suspend fun collect() {
            val flow = getStateFlow()
            flow.collect(VipCloseCollector(activity))
        }
    }

    suspend fun collect() {
        // Runs the collection while the lifecycle is at least CREATED, and this call stays
        // suspended until the activity is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            VipFlowCollector(activity).collect()
        }
    }
}
