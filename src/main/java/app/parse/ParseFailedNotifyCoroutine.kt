/*
 * Emits a PARSE_FAILED status for the url on the shared events flow, tagged with the BROWSER
 * source.
 */
package app.parse

import app.download4.TaskSource
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatusData

suspend fun parseFailedNotify(url: String) {
    DownloadRecords.events.emit(ParseStatusData(url, TaskSource.BROWSER.toString(), ParseState.PARSE_FAILED))
}
