package app.parse

import app.purchase.ParseInfo
import app.ui.dialogs.ParseStatusData

suspend fun updateParseInfo(info: ParseStatusData, status: Int) {
    val data = DownloadRecords.parseInfoDao
    // The row is looked up by url.
    val sourceParseInfo = data.get(info.url)
    // An existing row keeps its links and takes the new status, the current time and the source; a
    // new row has an empty parsed link.
    if (sourceParseInfo != null) {
        DownloadRecords.parseInfoDao.upsertAll(
            arrayOf(
                sourceParseInfo.copy(
                    parseStatus = status,
                    timestamp = System.currentTimeMillis(),
                    from = info.from,
                )
            )
        )
    } else {
        DownloadRecords.parseInfoDao.insert(
            ParseInfo(
                parseStatus = status,
                timestamp = System.currentTimeMillis(),
                sourceLink = info.url,
                from = info.from
            )
        )
    }
}
