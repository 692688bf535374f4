package app.download.cache

/**
 * How MediaXDownloaderCore runs one download. Any config other than [DefaultDownloadListener]
 * makes the core ask the server for the content length first; rangeCount is the number of byte
 * ranges asked for, 0 leaving it to the downloader, which uses one range.
 */
open class DownloadConfig(val rangeCount: Int)
