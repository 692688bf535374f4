package downloader

/**
 * Settings of the download engine that the app sets at startup.
 */
object DownloaderConfig {
    /** The name the app gives itself towards the downloader, set once by AppStartup. */
    @JvmStatic
    var appName: String = ""
}
