package util

import downloader.DownloaderConfig

/** Folder names of the app's saved files. */
object CacheDirUtils {
    /**
     * The app's own folder under Download/ (Download/<app folder>/<media type or user>): the name
     * the app gives the download engine at start.
     */
    val appFolderName: String
        get() = DownloaderConfig.appName
}
