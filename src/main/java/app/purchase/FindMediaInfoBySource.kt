/*
 * Looks up one media_info row by its source column and turns it into a MediaInfo, or returns null
 * when no row matches. The object acts as a function of a SQLiteConnection: it holds the key, and
 * invoke prepares the query, binds that key, finds every column position by name, steps once, and
 * copies each column into a local before calling the constructor. The statement is closed in a
 * finally block, so it is released whether a row is returned, none is found, or a read throws.
 */
package app.purchase

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

/**
 * Implements the function type directly, so an instance can be passed anywhere a
 * (SQLiteConnection) -> MediaInfo? block is accepted; source is its only input.
 */
public class FindMediaInfoBySource(
    val source: String,
): (SQLiteConnection) -> MediaInfo? {
    override fun invoke(_connection: SQLiteConnection): MediaInfo? {
        // The query has no LIMIT, but only one step is taken below. If several rows share a
        // source, only the first row SQLite returns is mapped and the rest are ignored.
        val _sql: String = "SELECT * from media_info WHERE source=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // SQLite parameters are numbered from 1, so the single ? takes index 1.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, source)
            // Positions are looked up by name rather than assumed from the order of SELECT *, so a
            // reordered table still maps correctly; a missing column makes the lookup throw before
            // any row is read.
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
            val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
            val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
            val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfTakenAtTimestampInSeconds: Int = getColumnIndexOrThrow(_stmt, "takenAtTimestampInSeconds")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfTotalLength: Int = getColumnIndexOrThrow(_stmt, "totalLength")
            val _columnIndexOfEndCause: Int = getColumnIndexOrThrow(_stmt, "endCause")
            val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
            val _columnIndexOfAccountUserId: Int = getColumnIndexOrThrow(_stmt, "accountUserId")
            val _columnIndexOfDownloadRecord: Int = getColumnIndexOrThrow(_stmt, "downloadRecord")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfSupportFhd: Int = getColumnIndexOrThrow(_stmt, "supportFHD")
            val _columnIndexOfAppType: Int = getColumnIndexOrThrow(_stmt, "appType")
            val _columnIndexOfUpdateTimestamp: Int = getColumnIndexOrThrow(_stmt, "updateTimestamp")
            val _columnIndexOfDownloadHeader: Int = getColumnIndexOrThrow(_stmt, "downloadHeader")
            val _result: MediaInfo?
            if (_stmt.step()) {
                // Reached only when step produced a row; source is read without an isNull check
                // because MediaInfo.source is non-null.
                val _tmpSource: String
                _tmpSource = _stmt.getText(_columnIndexOfSource)
                // Nullable text columns are checked with isNull first so that a SQL NULL becomes
                // Kotlin null instead of being read as text; the same pattern repeats for each
                // nullable field below.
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
                // Columns mapped to non-null Long or Int fields are read with no isNull check.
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
                    // SQLite integers are 64-bit and toInt keeps only the low 32 bits, so a stored
                    // 4294967297 would arrive as 1.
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
                // supportFHD passes through a nullable Int so that three states survive: NULL
                // stays null, 0 becomes false, and any other value, for example 2, becomes true.
                val _tmpSupportFhd: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfSupportFhd)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfSupportFhd).toInt()
                }
                _tmpSupportFhd = _tmp?.let { it != 0 }
                val _tmpAppType: Int
                _tmpAppType = _stmt.getLong(_columnIndexOfAppType).toInt()
                val _tmpUpdateTimestamp: Long
                _tmpUpdateTimestamp = _stmt.getLong(_columnIndexOfUpdateTimestamp)
                val _tmpDownloadHeader: String?
                if (_stmt.isNull(_columnIndexOfDownloadHeader)) {
                    _tmpDownloadHeader = null
                } else {
                    _tmpDownloadHeader = _stmt.getText(_columnIndexOfDownloadHeader)
                }
                // Arguments are positional and must follow the MediaInfo constructor order
                // exactly; fileUri, createdAtTimestamp and lastUpdateTimestamp are not columns
                // here and keep the initial values set in MediaInfo.
                _result = MediaInfo(_tmpSource,_tmpUsername,_tmpFullName,_tmpUserId,_tmpProfilePicUrl,_tmpCaption,_tmpThumbnail,_tmpTakenAtTimestampInSeconds,_tmpTimestamp,_tmpType,_tmpTotalLength,_tmpEndCause,_tmpFrom,_tmpAccountUserId,_tmpDownloadRecord,_tmpDefinition,_tmpSupportFhd,_tmpAppType,_tmpUpdateTimestamp,_tmpDownloadHeader)
            } else {
                // A missing row is not an error; callers simply get null.
                _result = null
            }
            return _result
        } finally {
            // Runs on every exit path, including an exception from a getter or the constructor.
            _stmt.close()
        }
    }
}
