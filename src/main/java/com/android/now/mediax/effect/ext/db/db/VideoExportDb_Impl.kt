/*
 * Supplies what Room needs to open the export database. It provides the schema at version 1, the
 * table creation, and a check that the stored table matches the record's columns. It also sets up
 * change tracking for video_export_record and one lazily made DAO bound to this database. Room
 * calls the open delegate's hooks while opening, and onOpen starts the invalidation tracker that
 * the DAO's observed query relies on.
 */
package com.android.now.mediax.effect.ext.db.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming")
class VideoExportDb_Impl : VideoExportDb() {
    /**
     * One DAO per database object, created on the first videoExportDao call.
     */
    private val _videoExportDao: Lazy<VideoExportDao> = lazy { VideoExportDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 1, with the same hash given as identity and legacy identity hash; on open, Room
        // compares it with the one stored in room_master_table.
        return object : RoomOpenDelegate(1, "0a5cc9d8b9dfa0ece2b4854bdcbb28af", "0a5cc9d8b9dfa0ece2b4854bdcbb28af") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Must match onValidateSchema below column for column.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `video_export_record` (`taskId` TEXT NOT NULL, `inputUri` TEXT NOT NULL, `savedUri` TEXT, `createAt` INTEGER NOT NULL, `needCredits` INTEGER NOT NULL, PRIMARY KEY(`taskId`))")
                // room_master_table keeps the identity hash so that a later open can check the
                // file matches this schema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a5cc9d8b9dfa0ece2b4854bdcbb28af')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `video_export_record`")
            }

            override fun onCreate(connection: SQLiteConnection) = Unit

            override fun onOpen(connection: SQLiteConnection) {
                // Without this the tracker never learns of writes, and observeExports would not
                // emit again.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) = Unit

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                // The arguments are name, type, not-null, primary-key position (1 for taskId, 0
                // otherwise), default value and origin; savedUri is the only nullable column.
                columns["taskId"] = TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["inputUri"] = TableInfo.Column("inputUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["savedUri"] = TableInfo.Column("savedUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["createAt"] = TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["needCredits"] = TableInfo.Column("needCredits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // No foreign keys or indices are expected; the empty sets must match what
                // TableInfo.read finds.
                val expected = TableInfo("video_export_record", columns, LinkedHashSet(), LinkedHashSet())
                val existing = TableInfo.read(connection, "video_export_record")
                // Any difference, such as a changed type or nullability, makes the open fail with
                // both table descriptions in the message.
                if (expected != existing) {
                    return RoomOpenDelegate.ValidationResult(false, "video_export_record(video.export.VideoExportRecord).\n Expected:\n" + expected + "\n Found:\n" + existing)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // There are no shadow tables or views, and only video_export_record is watched.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "video_export_record")
    }

    override fun clearAllTables() {
        // The false argument says the schema has no foreign keys, so no foreign-key check is
        // needed around the delete.
        super.performClear(false, "video_export_record")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The DAO needs no type converters.
        typeConvertersMap[VideoExportDao::class] = emptyList()
        return typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf()

    override fun videoExportDao(): VideoExportDao = _videoExportDao.value
}
