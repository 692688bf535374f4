package selnevia.instagram.video.downloader.photo.view.activity

class DownloadStatusCollector(private val activity: BrowserActivity) {
    /**
     * Suspends while collecting; DownloadFlagCollector handles each isSavingFlow value.
     */
    suspend fun observe() {
        BrowserActivity.isSavingFlow.collect(DownloadFlagCollector(activity))
    }
}
