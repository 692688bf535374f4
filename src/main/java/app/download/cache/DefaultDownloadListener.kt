package app.download.cache

/**
 * The config the core uses when the caller gives none: one range, and no content-length request
 * beforehand (the length stays unknown, -1).
 */
object DefaultDownloadListener : DownloadConfig(1)
