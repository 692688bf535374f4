/*
 * Suspends while passing every addedTasksState value to ObserveListenerCollector.
 */
package app.home.viewmodel

import app.download3.DownloadManager

class ObserveListenerCollectCoroutine {
    suspend operator fun invoke() {
        DownloadManager.addedTasksState.collect(ObserveListenerCollector)
    }
}
