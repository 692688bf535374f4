/*
 * Shared contract of ShareLinkParser and AllInOneParser; from is passed on into their ParseInfo
 * and logs.
 */
package app.parse2

import app.parse.DownloaderSettings

/** Parses a link into media and tells the callback (on the calling thread, which it blocks). */
interface UrlParser {
    fun parse(url: String, from: String, callback: DownloaderSettings.ParseResultCallback)
}
