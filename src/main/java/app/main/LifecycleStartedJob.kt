/*
 * Refreshes the activity's purchase state whenever PurchaseManager.purchases emits, but only while
 * the activity is at least STARTED. repeatOnLifecycle cancels the collection on stop and starts it
 * again on the next start.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleStartedJob(private val activity: MainActivity) {

    suspend fun run() {
        val lifecycle = activity.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PurchaseStateJob(activity).run()
        }
    }

    private class PurchaseStateJob(private val activity: MainActivity) {

        suspend fun run() {
            PurchaseManager.purchases.collect(PurchaseStateCollector(activity))
        }

        private class PurchaseStateCollector(private val activity: MainActivity) : FlowCollector<List<*>> {
            /**
             * The emitted list is ignored; every emission triggers exactly one refresh.
             */
            override suspend fun emit(value: List<*>) {
                activity.refreshPurchaseState()
            }
        }
    }
}
