/*
 * Reads every row of media_info into MediaInfo objects in one pass, as a read callback that the
 * DAO's getAll hands to performBlocking. Column positions are looked up by name once, before
 * stepping. Each row is then decoded field by field: nullable columns are checked for SQL NULL
 * first, and integer columns are converted to Int or Boolean. The statement is closed in a finally
 * block, so it is released both on success and when a column lookup or a read throws.
 */
package app.purchase

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
public class GetAllMediaInfoQuery : Function1<SQLiteConnection, List<MediaInfo>> {
    override fun invoke(connection: SQLiteConnection): List<MediaInfo> {
        // SELECT * leaves the column order to the table, which is why every index below is
        // resolved by name rather than assumed.
        val _stmt = connection.prepare("SELECT * from media_info")
        try {
            // getColumnIndexOrThrow fails when a column is absent, for example on a database that
            // skipped the migration adding appType, definition or supportFHD. The read then aborts
            // instead of decoding fields from the wrong positions.
            val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfUsername = getColumnIndexOrThrow(_stmt, "username")
            val _columnIndexOfFullName = getColumnIndexOrThrow(_stmt, "fullName")
            val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfProfilePicUrl = getColumnIndexOrThrow(_stmt, "profilePicUrl")
            val _columnIndexOfCaption = getColumnIndexOrThrow(_stmt, "caption")
            val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfTakenAtTimestampInSeconds = getColumnIndexOrThrow(_stmt, "takenAtTimestampInSeconds")
            val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfTotalLength = getColumnIndexOrThrow(_stmt, "totalLength")
            val _columnIndexOfEndCause = getColumnIndexOrThrow(_stmt, "endCause")
            val _columnIndexOfFrom = getColumnIndexOrThrow(_stmt, "from")
            val _columnIndexOfAccountUserId = getColumnIndexOrThrow(_stmt, "accountUserId")
            val _columnIndexOfDownloadRecord = getColumnIndexOrThrow(_stmt, "downloadRecord")
            val _columnIndexOfDefinition = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfSupportFhd = getColumnIndexOrThrow(_stmt, "supportFHD")
            val _columnIndexOfAppType = getColumnIndexOrThrow(_stmt, "appType")
            val _columnIndexOfUpdateTimestamp = getColumnIndexOrThrow(_stmt, "updateTimestamp")
            val _columnIndexOfDownloadHeader = getColumnIndexOrThrow(_stmt, "downloadHeader")
            // Rows are appended in the order SQLite returns them, which without ORDER BY is not
            // guaranteed; an empty table yields an empty list.
            val _tmp = ArrayList<MediaInfo>()
            // step() advances one row per call and returns false once the rows are exhausted,
            // which ends the loop.
            while (_stmt.step()) {
                val _item: MediaInfo
                val _tmpSource: String
                // source is read without a NULL check because MediaInfo takes it as a non-null
                // String.
                _tmpSource = _stmt.getText(_columnIndexOfSource)
                val _tmpUsername: String?
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                }
                val _tmpFullName: String?
                if (_stmt.isNull(_columnIndexOfFullName)) {
                    _tmpFullName = null
                } else {
                    _tmpFullName = _stmt.getText(_columnIndexOfFullName)
                }
                val _tmpUserId: String?
                if (_stmt.isNull(_columnIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                }
                val _tmpProfilePicUrl: String?
                if (_stmt.isNull(_columnIndexOfProfilePicUrl)) {
                    _tmpProfilePicUrl = null
                } else {
                    _tmpProfilePicUrl = _stmt.getText(_columnIndexOfProfilePicUrl)
                }
                val _tmpCaption: String?
                if (_stmt.isNull(_columnIndexOfCaption)) {
                    _tmpCaption = null
                } else {
                    _tmpCaption = _stmt.getText(_columnIndexOfCaption)
                }
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                }
                val _tmpTakenAtTimestampInSeconds: Long
                // takenAtTimestampInSeconds, timestamp, totalLength, from, downloadRecord, appType
                // and updateTimestamp are non-null in MediaInfo, so they are read directly with no
                // isNull branch.
                _tmpTakenAtTimestampInSeconds = _stmt.getLong(_columnIndexOfTakenAtTimestampInSeconds)
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpTotalLength: Long
                _tmpTotalLength = _stmt.getLong(_columnIndexOfTotalLength)
                val _tmpEndCause: Int?
                if (_stmt.isNull(_columnIndexOfEndCause)) {
                    _tmpEndCause = null
                } else {
                    // The value is stored as a 64-bit integer and narrowed with toInt, which keeps
                    // only the low 32 bits, so a stored 4294967297 would come back as 1.
                    _tmpEndCause = _stmt.getLong(_columnIndexOfEndCause).toInt()
                }
                val _tmpFrom: Int
                _tmpFrom = _stmt.getLong(_columnIndexOfFrom).toInt()
                val _tmpAccountUserId: String?
                if (_stmt.isNull(_columnIndexOfAccountUserId)) {
                    _tmpAccountUserId = null
                } else {
                    _tmpAccountUserId = _stmt.getText(_columnIndexOfAccountUserId)
                }
                val _tmpDownloadRecord: Int
                _tmpDownloadRecord = _stmt.getLong(_columnIndexOfDownloadRecord).toInt()
                val _tmpDefinition: String?
                if (_stmt.isNull(_columnIndexOfDefinition)) {
                    _tmpDefinition = null
                } else {
                    _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                }
                val _tmpSupportFhdInt: Int?
                if (_stmt.isNull(_columnIndexOfSupportFhd)) {
                    _tmpSupportFhdInt = null
                } else {
                    _tmpSupportFhdInt = _stmt.getLong(_columnIndexOfSupportFhd).toInt()
                }
                // Decodes the stored flag: NULL stays null, 0 becomes false and any other value
                // becomes true. A stored 2 would therefore read back as true, although the insert
                // adapter only writes 0 or 1.
                val _tmpSupportFhd: Boolean?
                _tmpSupportFhd = _tmpSupportFhdInt?.let { it ->
                    it != 0
                }
                val _tmpAppType: Int
                // appType is read as non-null; rows that existed before the appType migration
                // received 1 from that column's default.
                _tmpAppType = _stmt.getLong(_columnIndexOfAppType).toInt()
                val _tmpUpdateTimestamp: Long
                _tmpUpdateTimestamp = _stmt.getLong(_columnIndexOfUpdateTimestamp)
                val _tmpDownloadHeader: String?
                if (_stmt.isNull(_columnIndexOfDownloadHeader)) {
                    _tmpDownloadHeader = null
                } else {
                    _tmpDownloadHeader = _stmt.getText(_columnIndexOfDownloadHeader)
                }
                // Arguments are positional, so their order must match MediaInfo's constructor
                // parameters exactly; swapping two fields of the same type would still compile but
                // would mix up the data.
                _item = MediaInfo(_tmpSource,_tmpUsername,_tmpFullName,_tmpUserId,_tmpProfilePicUrl,_tmpCaption,_tmpThumbnail,_tmpTakenAtTimestampInSeconds,_tmpTimestamp,_tmpType,_tmpTotalLength,_tmpEndCause,_tmpFrom,_tmpAccountUserId,_tmpDownloadRecord,_tmpDefinition,_tmpSupportFhd,_tmpAppType,_tmpUpdateTimestamp,_tmpDownloadHeader)
                _tmp.add(_item)
            }
            return _tmp
        } finally {
            _stmt.close()
        }
    }
}
