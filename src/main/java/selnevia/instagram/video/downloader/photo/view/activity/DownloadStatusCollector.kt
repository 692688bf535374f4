package selnevia.instagram.video.downloader.photo.view.activity

class DownloadStatusCollector(private val activity: BrowserActivity) {
    /**
     * Suspends while collecting; DownloadFlagCollector handles each loggedInFlag value.
     */
    suspend fun observe() {
        BrowserActivity.loggedInFlag.collect(DownloadFlagCollector(activity))
    }
}
