package app.parse

import app.purchase.ParseInfo
import app.ui.dialogs.ParseStatusData

suspend fun updateParseInfo(info: ParseStatusData, status: Int) {
    val data = DownloadRecords.parseInfoDao
    // The row is looked up by url.
    val sourceParseInfo = data.get(info.url)
    // An existing row is copied with the new status, the current time, the source and 3. A new row
    // gets 2 instead.
    if (sourceParseInfo != null) {
        DownloadRecords.parseInfoDao.upsertAll(
            arrayOf(
                ParseInfo.copyOf(
                    sourceParseInfo,
                    status,
                    System.currentTimeMillis(),
                    info.source,
                    3
                )
            )
        )
    } else {
        DownloadRecords.parseInfoDao.insert(
            ParseInfo(
                status,
                System.currentTimeMillis(),
                2,
                info.url,
                info.source
            )
        )
    }
}
