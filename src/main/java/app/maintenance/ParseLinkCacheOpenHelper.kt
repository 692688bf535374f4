/*
 * Supplies the open-time callbacks for the parse-link cache database: creating and dropping its
 * one table, dropping FTS sync triggers before a migration, starting invalidation tracking once a
 * connection opens, and checking that the table on disk has the expected columns. The constructor
 * passes schema version 2 and two hash strings to RoomOpenDelegate. The first hash is also the
 * value createAllTables writes into room_master_table, so the two must stay equal.
 */
package app.maintenance

import androidx.room.RoomOpenDelegate
import androidx.sqlite.execSQL
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheDatabase_Impl
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.room.util.TableInfo

public class ParseLinkCacheOpenHelper(
  database: ParseLinkCacheDatabase_Impl,
) : RoomOpenDelegate(2, "58682ea3efa65b67e4678939c39e29af", "d4f41ca786b885f3b3f98d7842b17e2a") {
  private val _db: ParseLinkCacheDatabase_Impl = database

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    _db.initInvalidationTracker(connection)
  }

  public override fun createAllTables(connection: SQLiteConnection) {
    // parseUrl is the primary key and every column is NOT NULL, matching the non-null fields of
    // ParseLinkCache.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `parse_link_cache` (`parseUrl` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `validDuration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`parseUrl`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps a single identity row even when that row already exists.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58682ea3efa65b67e4678939c39e29af')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `parse_link_cache`")
  }

  /**
   * Builds the expected table description column by column and compares it with what
   * TableInfo.read finds; any difference in name, type, nullability or key position fails
   * validation, with both descriptions in the message.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsParseLinkCache: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
    // The fourth argument is the primary-key position: 1 for parseUrl, 0 for each column outside
    // the key.
    _columnsParseLinkCache.put("parseUrl", TableInfo.Column("parseUrl", "TEXT", true, 1, null, 1))
    _columnsParseLinkCache.put("downloadUrl", TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1))
    _columnsParseLinkCache.put("validDuration", TableInfo.Column("validDuration", "INTEGER", true, 0, null, 1))
    _columnsParseLinkCache.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, 1))
    // The two empty sets mean the table is expected to have no foreign keys and no indices.
    val _infoParseLinkCache: TableInfo = TableInfo("parse_link_cache", _columnsParseLinkCache, LinkedHashSet(), LinkedHashSet())
    val _existingParseLinkCache: TableInfo = TableInfo.read(connection, "parse_link_cache")
    if (!_infoParseLinkCache.equals(_existingParseLinkCache)) {
      return RoomOpenDelegate.ValidationResult(false, "parse_link_cache(selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCache).\n Expected:\n" + _infoParseLinkCache + "\n Found:\n" + _existingParseLinkCache)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
