/*
 * Collects the download manager's update flow into DownloadSuccessCollector and stays suspended
 * while the flow keeps emitting.
 */
package app.init2

import app.download3.DownloadManager

// 监听下载状态更新，统计下载成功次数
suspend fun initDownloadHelper() {
    DownloadManager.updateState.collect(DownloadSuccessCollector)
}
