/*
 * Supplies Room with the schema of one table, browser_batch, keyed by sourceUrl, for database
 * version 1. Room calls createAllTables on a fresh file and dropAllTables for destructive resets.
 * It calls the migrate hooks around migrations and onValidateSchema to compare the live table with
 * the expected column list. onOpen hands the connection to the database's invalidation tracker.
 * The identity hash passed to the constructor is the same value written into room_master_table.
 */
package app.download2

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import selnevia.instagram.video.downloader.photo.js.BrowserBatchDatabase_Impl
import androidx.room.util.dropFtsSyncTriggers

class BrowserBatchOpenCallback(private val database: BrowserBatchDatabase_Impl) : RoomOpenDelegate(version = 1, identityHash = "7c8496d5a925fd5b929f1b2386d1104e", legacyIdentityHash = "a19ad685daa3edc6f4dbaddf2fb48ac1") {
    override fun createAllTables(connection: SQLiteConnection) {
        // All six columns are NOT NULL and sourceUrl is the primary key, so inserting a row with a
        // sourceUrl already stored conflicts with the existing row.
        connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `browser_batch` (`sourceUrl` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `likeCount` TEXT NOT NULL, `code` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `downloadExtra` TEXT NOT NULL, PRIMARY KEY(`sourceUrl`))")
        connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash; it must equal the constructor's identityHash, or Room
        // treats the stored schema as different on the next open.
        connection.execSQL(sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c8496d5a925fd5b929f1b2386d1104e')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only browser_batch is dropped; room_master_table stays, and createAllTables overwrites
        // its row later.
        connection.execSQL(sql = "DROP TABLE IF EXISTS `browser_batch`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Registers the connection with the invalidation tracker so observers of browser_batch
        // learn of changes.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before a migration runs; this schema declares no
        // FTS tables of its own.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns = LinkedHashMap<String, TableInfo.Column>()
        // Only sourceUrl has a nonzero primaryKeyPosition, matching PRIMARY KEY(`sourceUrl`) in
        // the create statement; a mismatch in any field makes validation fail.
        columns.put(
            "sourceUrl", TableInfo.Column(
                name = "sourceUrl",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = 1
            )
        )
        columns.put(
            "thumbnail", TableInfo.Column(
                name = "thumbnail",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = 1
            )
        )
        columns.put(
            "likeCount", TableInfo.Column(
                name = "likeCount",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = 1
            )
        )
        columns.put(
            "code", TableInfo.Column(
                name = "code",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = 1
            )
        )
        columns.put(
            "mediaType", TableInfo.Column(
                name = "mediaType",
                type = "INTEGER",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = 1
            )
        )
        columns.put(
            "downloadExtra", TableInfo.Column(
                name = "downloadExtra",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 0,
                defaultValue = null,
                createdFrom = 1
            )
        )
        val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        val indices = LinkedHashSet<TableInfo.Index>()
        val expected = TableInfo(
            name = "browser_batch",
            columns = columns,
            foreignKeys = foreignKeys,
            indices = indices
        )
        val found = TableInfo.read(connection = connection, tableName = "browser_batch")
        // Any difference between the expected and the read table fails validation, and both
        // descriptions go into the message for diagnosis.
        if (expected != found) {
            return RoomOpenDelegate.ValidationResult(
                isValid = false, "browser_batch(selnevia.instagram.video.downloader.photo.js.BatchDownloadData).\n" + " Expected:\n" + expected + "\n" + " Found:\n" + found
            )
        }
        return RoomOpenDelegate.ValidationResult(
            isValid = true,
            expectedFoundMsg = null
        )
    }
}
