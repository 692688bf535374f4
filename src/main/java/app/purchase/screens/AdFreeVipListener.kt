/*
 * Closes the ad-free activity once the shared ad-free VIP flow reports true. Invoking the listener
 * suspends for as long as that flow is collected, so it is called from a coroutine. Each emitted
 * value waits 100 ms before it is acted on.
 */
package app.purchase.screens

import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import purchase.getEntitlementFlow

class AdFreeVipListener(private val activity: AdFreeActivity) {
    suspend operator fun invoke() {
        purchase.isAdFreeVipFlow.collect(VipStateCollector(activity))
    }

    private class VipStateCollector(private val activity: AdFreeActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onVipStateChanged(value)
        }

        private suspend fun onVipStateChanged(vip: Boolean) {
            delay(100)
            // A false value leaves the screen open and waits for the next emission.
            if (vip) {
                activity.finish()
            }
        }
    }
}
