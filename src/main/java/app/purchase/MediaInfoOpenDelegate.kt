/*
 * Describes the media_info, link_info and parse_info tables to Room, so Room can create them, drop
 * them and check them against a live SQLite connection. Room calls createAllTables on a fresh
 * database, onPreMigrate before migration steps, onOpen after the connection is ready, and
 * onValidateSchema to compare the expected layout with what the database reports. The identity
 * hash passed to the superclass is also written into room_master_table by createAllTables. The two
 * must stay identical, because Room compares the stored hash with this one when it opens the
 * database.
 */
package app.purchase

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.synerix.android.downloads.db.MediaInfoDatabase2_Impl

class MediaInfoOpenDelegate : RoomOpenDelegate {

    /**
     * Passes schema version 16 and two identity hashes to RoomOpenDelegate. The first hash must
     * match the value that createAllTables inserts into room_master_table.
     */
    constructor(database: MediaInfoDatabase2_Impl) : super(16,
        "ae1d45c270c426ca1598c853f8c6d636", "1f1a3e3be30c126ff5866c0f3520d371") {
        this.database = database
    }

    /**
     * Held so that onOpen can start Room's invalidation tracking on the owning database.
     */
    @JvmField
    val database: MediaInfoDatabase2_Impl

    public override fun createAllTables(connection: SQLiteConnection) {
        // The source column is the only primary key of media_info. The SQL default of 1 on appType
        // must agree with the default "1" expected in onValidateSchema, or validation fails on
        // every open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_info` (`source` TEXT NOT NULL, `username` TEXT, `fullName` TEXT, `userId` TEXT, `profilePicUrl` TEXT, `caption` TEXT, `thumbnail` TEXT, `takenAtTimestampInSeconds` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `totalLength` INTEGER NOT NULL, `endCause` INTEGER, `from` INTEGER NOT NULL, `accountUserId` TEXT, `downloadRecord` INTEGER NOT NULL, `definition` TEXT, `supportFHD` INTEGER, `appType` INTEGER NOT NULL DEFAULT 1, `updateTimestamp` INTEGER NOT NULL, `downloadHeader` TEXT, PRIMARY KEY(`source`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `link_info` (`url` TEXT NOT NULL, `source` TEXT NOT NULL, `displayUrl` TEXT, `type` TEXT NOT NULL, `localUri` TEXT, `audioUri` TEXT, `endCause` INTEGER, `audioName` TEXT, `fileSize` INTEGER NOT NULL, `fileName` TEXT, `taskId` TEXT, `isSilent` INTEGER, `thumbnailUrl` TEXT, `attachAudioUrl` TEXT, PRIMARY KEY(`url`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `parse_info` (`sourceLink` TEXT NOT NULL, `parsedLink` TEXT NOT NULL, `parseStatus` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `from` TEXT NOT NULL, PRIMARY KEY(`sourceLink`))")
        // room_master_table holds the identity hash that Room reads on later opens. INSERT OR
        // REPLACE with a fixed id rewrites the same row, so running createAllTables again does not
        // add a second hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae1d45c270c426ca1598c853f8c6d636')")
    }

    /**
     * Drops only the three entity tables and leaves room_master_table in place. IF EXISTS makes
     * each statement a no-op when the table is already gone.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `media_info`")
        connection.execSQL("DROP TABLE IF EXISTS `link_info`")
        connection.execSQL("DROP TABLE IF EXISTS `parse_info`")
    }

    /**
     * Needs no extra setup, because the tables already come from createAllTables.
     */
    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Registers this connection with the invalidation tracker, so that observers such as
        // Flow-returning DAO queries are told when these tables change.
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Room's helper removes full-text-search sync triggers before any migration step runs.
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Checks media_info, then link_info, then parse_info, and returns at the first mismatch, so a
     * failure message names only one table. A true result with a null message means all three
     * tables matched.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsMediaInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are the column name, the SQL type, the not-null flag, the position in the
        // primary key (1 for the key column, 0 otherwise), the default value and the origin
        // marker. For example, source is TEXT, not null and key position 1.
        _columnsMediaInfo.put("source", TableInfo.Column("source", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("username", TableInfo.Column("username", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("caption", TableInfo.Column("caption", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // takenAtTimestampInSeconds, timestamp, totalLength, from, downloadRecord and
        // updateTimestamp are all INTEGER NOT NULL in the CREATE statement. Their not-null flag
        // here must stay true to match.
        _columnsMediaInfo.put("takenAtTimestampInSeconds",
            TableInfo.Column("takenAtTimestampInSeconds", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("totalLength", TableInfo.Column("totalLength", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("endCause", TableInfo.Column("endCause", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("from", TableInfo.Column("from", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("accountUserId", TableInfo.Column("accountUserId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("downloadRecord", TableInfo.Column("downloadRecord", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("definition", TableInfo.Column("definition", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("supportFHD", TableInfo.Column("supportFHD", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // appType is the only column in this table with a default value. The string "1" must equal
        // the DEFAULT 1 in the CREATE statement.
        _columnsMediaInfo.put("appType", TableInfo.Column("appType", "INTEGER", true, 0, "1",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("updateTimestamp", TableInfo.Column("updateTimestamp", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("downloadHeader", TableInfo.Column("downloadHeader", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The foreign-key and index sets are empty, so any index or foreign key that exists on the
        // live table makes the comparison fail.
        val _foreignKeysMediaInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaInfo: TableInfo = TableInfo("media_info", _columnsMediaInfo,
            _foreignKeysMediaInfo, _indicesMediaInfo)
        // Reads the table's real columns, foreign keys and indices from the open connection.
        val _existingMediaInfo: TableInfo = read(connection, "media_info")
        // TableInfo equality compares the table name, columns, foreign keys and indices. The
        // failure text puts the expected layout before the found one, which helps a reader spot
        // the differing column.
        if (!_infoMediaInfo.equals(_existingMediaInfo)) {
            return ValidationResult(false, """
                |media_info(com.synerix.android.downloads.db.MediaInfo).
                | Expected:
                |""".trimMargin() + _infoMediaInfo + """
                |
                | Found:
                |""".trimMargin() + _existingMediaInfo)
        }
        val _columnsLinkInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // In link_info, url is the sole primary key. source is a plain NOT NULL column here,
        // unlike in media_info where it is the key.
        _columnsLinkInfo.put("url", TableInfo.Column("url", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("displayUrl", TableInfo.Column("displayUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // type is not null in link_info but nullable in media_info, matching the two CREATE
        // statements.
        _columnsLinkInfo.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("localUri", TableInfo.Column("localUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("audioUri", TableInfo.Column("audioUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("endCause", TableInfo.Column("endCause", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("audioName", TableInfo.Column("audioName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("taskId", TableInfo.Column("taskId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("isSilent", TableInfo.Column("isSilent", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLinkInfo.put("attachAudioUrl", TableInfo.Column("attachAudioUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLinkInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLinkInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLinkInfo: TableInfo = TableInfo("link_info", _columnsLinkInfo,
            _foreignKeysLinkInfo, _indicesLinkInfo)
        val _existingLinkInfo: TableInfo = read(connection, "link_info")
        // Same check as for media_info. A mismatch here is reported only when media_info has
        // already passed.
        if (!_infoLinkInfo.equals(_existingLinkInfo)) {
            return ValidationResult(false, """
                |link_info(com.synerix.android.downloads.db.LinkInfo).
                | Expected:
                |""".trimMargin() + _infoLinkInfo + """
                |
                | Found:
                |""".trimMargin() + _existingLinkInfo)
        }
        val _columnsParseInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // sourceLink is the only primary key of parse_info.
        _columnsParseInfo.put("sourceLink", TableInfo.Column("sourceLink", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParseInfo.put("parsedLink", TableInfo.Column("parsedLink", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParseInfo.put("parseStatus", TableInfo.Column("parseStatus", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParseInfo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // from is TEXT in parse_info but INTEGER in media_info. Each check must keep the type used
        // by its own CREATE statement.
        _columnsParseInfo.put("from", TableInfo.Column("from", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParseInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParseInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoParseInfo: TableInfo = TableInfo("parse_info", _columnsParseInfo,
            _foreignKeysParseInfo, _indicesParseInfo)
        val _existingParseInfo: TableInfo = read(connection, "parse_info")
        if (!_infoParseInfo.equals(_existingParseInfo)) {
            return ValidationResult(false, """
                |parse_info(com.synerix.android.downloads.db.ParseInfo).
                | Expected:
                |""".trimMargin() + _infoParseInfo + """
                |
                | Found:
                |""".trimMargin() + _existingParseInfo)
        }
        // Reached only when all three tables equal their expected layouts.
        return ValidationResult(true, null)
    }
}
