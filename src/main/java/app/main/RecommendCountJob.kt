/*
 * For each non-null DownloadManager.updateState emission, logs the stored recommend_download_times
 * count and then stores that count plus one. Collection runs in a coroutine launched on the given
 * scope and stops when that scope is cancelled.
 */
package app.main

import app.core.PrefsHelper2
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.stats.DownloadTimesLogger
import selnevia.instagram.video.downloader.photo.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLogger

internal class RecommendCountJob(private val scope: CoroutineScope) {

    fun run() {
        scope.launch {
            RecommendStateJob().run()
        }
    }

    private class RecommendStateJob {

        suspend fun run() {
            DownloadManager.updateState.collect(RecommendCountCollector)
        }

        private object RecommendCountCollector : FlowCollector<DownloadTask?> {
            override suspend fun emit(value: DownloadTask?) {
                // A null emission or a missing App instance leaves the counter unchanged.
                value ?: return
                val context = App.instance ?: return
                val key = "recommend_download_times"
                val downloadTimes = PrefsHelper2.getInt3(context, key)
                AppLogger.instance.log(DownloadTimesLogger(downloadTimes))
                PrefsHelper2.putInt2(context, downloadTimes + 1, key)
            }
        }
    }
}
