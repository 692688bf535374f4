package app.floating.model

import app.download4.DownloadTask
import app.ui.dialogs.ParseStatusData

/**
 * One entry of the floating history panel: a link, with its download once there is one, else its
 * parse status.
 */
data class HistoryItem(
    val link: String,
    val downloadTask: DownloadTask?,
    val parseData: ParseStatusData?,
) {
    /** The parse status, for the entries that have no download yet. */
    val parseInfo: ParseStatusData? get() = parseData
}
