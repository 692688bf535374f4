/*
 * Gives DownloaderSettings two more names, and adds a suspend extension that passes the status
 * data itself to the two-argument updateParseInfo.
 */
package app.parse

/** The parse manager and the download records are the parse state of DownloaderSettings. */
typealias ParseManager = DownloaderSettings
typealias DownloadRecords = DownloaderSettings

/** Writes the status of a parse into its stored parse info. */
suspend fun app.ui.dialogs.ParseStatusData.updateParseInfo(status: Int) = updateParseInfo(this, status)
