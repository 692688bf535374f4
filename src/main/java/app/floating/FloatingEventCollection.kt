package app.floating

import app.floating2.FloatingDownloadManager

/**
 * Listen to each event and update status.
 */
suspend fun FloatingViewController.collectFloatingEvents() {
    // Suspends while collecting, and each emitted status is applied to this controller.
    FloatingDownloadManager.floatingEvents.collect(FloatingEventCollector(this))
}
