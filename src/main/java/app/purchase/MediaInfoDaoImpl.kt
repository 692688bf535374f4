/*
 * Implements MediaInfoDao over a RoomDatabase by running SQL on the media_info table through
 * Room's performBlocking. Three adapters, built once in init, hold the insert, delete-by-source
 * and update statements, along with the code that binds a MediaInfo's twenty fields to them. Write
 * methods hand a connection callback to performBlocking as a writable transaction, while read
 * methods run read-only without a transaction. Reads map columns back by name, so both directions
 * rely on the same column set and the same NULL and Boolean-to-integer conventions. The adapters
 * are public, so helper callbacks such as InsertMediaInfoAction2 can reuse them.
 */
package app.purchase

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

/**
 * __db is the only shared state: every method routes its work through it via performBlocking,
 * which supplies the SQLiteConnection that the adapters and queries use.
 */
public class MediaInfoDaoImpl(
    public val __db: RoomDatabase,
) : MediaInfoDao {
    /**
     * Writes a full row with INSERT OR REPLACE, so a row that collides on a unique or primary-key
     * constraint is deleted and replaced instead of raising an error.
     */
    public val __insertAdapterOfMediaInfo: EntityInsertAdapter<MediaInfo>

    /**
     * Deletes by source only; every other field of the passed MediaInfo is ignored.
     */
    public val __deleteAdapterOfMediaInfo: EntityDeleteOrUpdateAdapter<MediaInfo>

    /**
     * Overwrites all columns of the row whose source equals the entity's source, and aborts the
     * statement on a constraint conflict.
     */
    public val __updateAdapterOfMediaInfo: EntityDeleteOrUpdateAdapter<MediaInfo>
    /**
     * Each adapter is created once per DAO instance here and then reused by every call.
     */
    init {
        this.__insertAdapterOfMediaInfo = object : EntityInsertAdapter<MediaInfo>() {
            // The column list order defines parameter positions 1 to 20, which bind uses below, so
            // adding a column means changing the list, the placeholder count and the bind indices
            // together. Backticks quote the names, which lets the keyword from serve as a column
            // name.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `media_info` (`source`,`username`,`fullName`,`userId`,`profilePicUrl`,`caption`,`thumbnail`,`takenAtTimestampInSeconds`,`timestamp`,`type`,`totalLength`,`endCause`,`from`,`accountUserId`,`downloadRecord`,`definition`,`supportFHD`,`appType`,`updateTimestamp`,`downloadHeader`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Nullable fields bind SQL NULL explicitly rather than being skipped, so all 20
            // parameters are set on every call.
            override fun bind(statement: SQLiteStatement, entity: MediaInfo) {
                // source is bound without a null check because it is a non-null String.
                statement.bindText(1, entity.source)
                val _tmpUsername = entity.username
                if (_tmpUsername == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUsername)
                }
                val _tmpFullName = entity.fullName
                if (_tmpFullName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFullName)
                }
                val _tmpUserId = entity.userId
                if (_tmpUserId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpUserId)
                }
                val _tmpProfilePicUrl = entity.profilePicUrl
                if (_tmpProfilePicUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpProfilePicUrl)
                }
                val _tmpCaption = entity.caption
                if (_tmpCaption == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCaption)
                }
                val _tmpThumbnail = entity.thumbnail
                if (_tmpThumbnail == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpThumbnail)
                }
                // Non-null numeric fields are bound as Long; Int fields such as from and
                // downloadRecord are widened with toLong, which never loses value.
                statement.bindLong(8, entity.takenAtTimestampInSeconds)
                statement.bindLong(9, entity.timestamp)
                val _tmpType = entity.type
                if (_tmpType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpType)
                }
                statement.bindLong(11, entity.totalLength)
                val _tmpEndCause = entity.endCause
                if (_tmpEndCause == null) {
                    statement.bindNull(12)
                } else {
                    // endCause is widened from Int to Long; reads narrow it back with toInt, so
                    // any Int value round-trips unchanged.
                    statement.bindLong(12, _tmpEndCause.toLong())
                }
                statement.bindLong(13, entity.from.toLong())
                val _tmpAccountUserId = entity.accountUserId
                if (_tmpAccountUserId == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpAccountUserId)
                }
                statement.bindLong(15, entity.downloadRecord.toLong())
                val _tmpDefinition = entity.definition
                if (_tmpDefinition == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpDefinition)
                }
                val _tmp = entity.supportFhd
                // Booleans are stored as integers: true becomes 1 and false becomes 0, while null
                // stays null and binds SQL NULL below.
                val _tmpSupportFhdInt: Int? = _tmp?.let { it ->
                    if (it) {
                        1
                    } else {
                        0
                    }
                }
                if (_tmpSupportFhdInt == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmpSupportFhdInt.toLong())
                }
                // appType is always bound as a number and never as NULL, which matches the NOT
                // NULL column added by the appType migration.
                statement.bindLong(18, entity.appType.toLong())
                statement.bindLong(19, entity.updateTimestamp)
                val _tmpDownloadHeader = entity.downloadHeader
                if (_tmpDownloadHeader == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDownloadHeader)
                }
            }
        }
        this.__deleteAdapterOfMediaInfo = object : EntityDeleteOrUpdateAdapter<MediaInfo>() {
            // source is the only key used; when no row has that source, the delete affects nothing
            // and does not fail.
            override fun createQuery(): String = "DELETE FROM `media_info` WHERE `source` = ?"

            override fun bind(statement: SQLiteStatement, entity: MediaInfo) {
                statement.bindText(1, entity.source)
            }
        }
        this.__updateAdapterOfMediaInfo = object : EntityDeleteOrUpdateAdapter<MediaInfo>() {
            // UPDATE OR ABORT backs out only this statement's changes on a constraint violation
            // and reports the error; the 21st parameter is the WHERE key.
            override fun createQuery(): String = "UPDATE OR ABORT `media_info` SET `source` = ?,`username` = ?,`fullName` = ?,`userId` = ?,`profilePicUrl` = ?,`caption` = ?,`thumbnail` = ?,`takenAtTimestampInSeconds` = ?,`timestamp` = ?,`type` = ?,`totalLength` = ?,`endCause` = ?,`from` = ?,`accountUserId` = ?,`downloadRecord` = ?,`definition` = ?,`supportFHD` = ?,`appType` = ?,`updateTimestamp` = ?,`downloadHeader` = ? WHERE `source` = ?"

            override fun bind(statement: SQLiteStatement, entity: MediaInfo) {
                // Parameters 1 to 20 mirror the insert adapter's binding, so a change to one bind
                // method needs the same change in the other.
                statement.bindText(1, entity.source)
                val _tmpUsername = entity.username
                if (_tmpUsername == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUsername)
                }
                val _tmpFullName = entity.fullName
                if (_tmpFullName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFullName)
                }
                val _tmpUserId = entity.userId
                if (_tmpUserId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpUserId)
                }
                val _tmpProfilePicUrl = entity.profilePicUrl
                if (_tmpProfilePicUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpProfilePicUrl)
                }
                val _tmpCaption = entity.caption
                if (_tmpCaption == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCaption)
                }
                val _tmpThumbnail = entity.thumbnail
                if (_tmpThumbnail == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpThumbnail)
                }
                statement.bindLong(8, entity.takenAtTimestampInSeconds)
                statement.bindLong(9, entity.timestamp)
                val _tmpType = entity.type
                if (_tmpType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpType)
                }
                statement.bindLong(11, entity.totalLength)
                val _tmpEndCause = entity.endCause
                if (_tmpEndCause == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmpEndCause.toLong())
                }
                statement.bindLong(13, entity.from.toLong())
                val _tmpAccountUserId = entity.accountUserId
                if (_tmpAccountUserId == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpAccountUserId)
                }
                statement.bindLong(15, entity.downloadRecord.toLong())
                val _tmpDefinition = entity.definition
                if (_tmpDefinition == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpDefinition)
                }
                val _tmp = entity.supportFhd
                val _tmpSupportFhdInt: Int? = _tmp?.let { it ->
                    if (it) {
                        1
                    } else {
                        0
                    }
                }
                if (_tmpSupportFhdInt == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmpSupportFhdInt.toLong())
                }
                statement.bindLong(18, entity.appType.toLong())
                statement.bindLong(19, entity.updateTimestamp)
                val _tmpDownloadHeader = entity.downloadHeader
                if (_tmpDownloadHeader == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDownloadHeader)
                }
                // Key for the WHERE clause
                statement.bindText(21, entity.source)
            }
        }
    }

    /**
     * Runs as a writable operation inside a transaction, so the insert either commits fully or not
     * at all.
     */
    public override fun insert(info: MediaInfo): Unit {
        performBlocking(__db, false, true, { _connection ->
            __insertAdapterOfMediaInfo.insert(_connection, info)
        })
    }

    /**
     * The adapter's handle binds only the source and runs the DELETE. Its affected-row count is
     * discarded here, so callers cannot tell whether a row was removed.
     */
    public override fun delete(info: MediaInfo): Unit {
        performBlocking(__db, false, true, { _connection ->
            __deleteAdapterOfMediaInfo.handle(_connection, info)
        })
    }

    /**
     * The IN list is built on each call because its placeholder count depends on the list size.
     */
    public override fun deleteBySources(sourceUrls: List<String>): Unit {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM media_info WHERE source IN (")
        // appendPlaceholders writes one comma-separated placeholder per URL, so three URLs give
        // DELETE FROM media_info WHERE source IN (?,?,?).
        appendPlaceholders(_stringBuilder, sourceUrls.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // DeleteMediaInfoBySourcesQuery binds the URLs to those placeholders in list order and
        // executes the statement once inside a write transaction.
        performBlocking(__db, false, true, DeleteMediaInfoBySourcesQuery(_sql, sourceUrls))
    }

    /**
     * Passes InsertMediaInfoAction2, which runs the insert adapter's INSERT OR REPLACE for this
     * entity, within a write transaction.
     */
    public override fun update(info: MediaInfo): Unit {
        performBlocking(__db, false, true, InsertMediaInfoAction2(this, info))
    }

    /**
     * Looks up a single row by exact source match and returns null when none exists.
     */
    public override fun `get`(source: String): MediaInfo? {
        // The true and false flags request a read-only connection with no transaction, since the
        // block only reads.
        return performBlocking(__db, true, false, { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM media_info WHERE source = ?")
            try {
                // The parameter is bound before the first step, because stepping executes the
                // query with whatever values are bound at that moment.
                _stmt.bindText(1, source)
                // Indices are resolved by name after binding; each lookup throws if the table
                // lacks that column.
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
                val _result: MediaInfo?
                if (_stmt.step()) {
                    val _tmpSource: String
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
                    // supportFHD is decoded as in GetAllMediaInfoQuery: NULL becomes null, 0
                    // becomes false and any non-zero value becomes true.
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfSupportFhd)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfSupportFhd).toInt()
                    }
                    val _tmpSupportFhd: Boolean?
                    _tmpSupportFhd = _tmp?.let { it ->
                        it != 0
                    }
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
                    // Constructor arguments are positional and must follow MediaInfo's parameter
                    // order.
                    _result = MediaInfo(_tmpSource,_tmpUsername,_tmpFullName,_tmpUserId,_tmpProfilePicUrl,_tmpCaption,_tmpThumbnail,_tmpTakenAtTimestampInSeconds,_tmpTimestamp,_tmpType,_tmpTotalLength,_tmpEndCause,_tmpFrom,_tmpAccountUserId,_tmpDownloadRecord,_tmpDefinition,_tmpSupportFhd,_tmpAppType,_tmpUpdateTimestamp,_tmpDownloadHeader)
                } else {
                    // No row matched because step() returned false, so the method returns null
                    // instead of throwing.
                    _result = null
                }
                // The labeled return leaves the lambda with the row, and the finally block closes
                // the statement before performBlocking hands the row back.
                return@performBlocking _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Delegates row decoding to GetAllMediaInfoQuery, run read-only without a transaction; an
     * empty table gives an empty list.
     */
    public override fun getAll(): List<MediaInfo> {
        return performBlocking(__db, true, false, GetAllMediaInfoQuery())
    }
}
