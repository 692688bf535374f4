/*
 * Room open delegate for schema version 2 that creates, drops and validates the local_entitlements
 * and extra_entitlement_send_record tables. Room calls createAllTables on a fresh database and
 * runs the pre- and post-migrate hooks around migrations. It uses onValidateSchema to compare the
 * live tables with the expected shape. Once a connection is open, onOpen initialises the
 * database's invalidation tracker.
 */
package entitlement

import androidx.room.RoomOpenDelegate
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase_Impl
import androidx.sqlite.execSQL
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.room.util.dropFtsSyncTriggers

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class LocalEntitlementsOpenCallback(
  public val database: LocalEntitlementsDatabase_Impl,
) : RoomOpenDelegate(2, "ee6e1c96a9aabaeec367a32b6796c8cf", "9898011a0e6b9ffa3159bd13a8cec84e") {
  public override fun createAllTables(connection: SQLiteConnection) {
    // Must match the entity definitions and onValidateSchema. Here id is a nullable INTEGER
    // primary key and the other columns are NOT NULL.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `local_entitlements` (`id` INTEGER, `entitlement_id` TEXT NOT NULL, `product_identifier` TEXT NOT NULL, `purchase_date_ms` INTEGER NOT NULL, `expires_date_ms` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `extra_entitlement_send_record` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdAtMills` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Stores the same identity hash passed as the first hash to the super constructor, under the
    // fixed row id used by the CREATE and by later reads.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee6e1c96a9aabaeec367a32b6796c8cf')")
  }

  /**
   * Drops only the two entity tables and leaves room_master_table in place.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `local_entitlements`")
    connection.execSQL("DROP TABLE IF EXISTS `extra_entitlement_send_record`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    this.database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection): Unit {
    // Runs before any migration step, clearing FTS sync triggers so they cannot interfere with
    // table changes.
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Builds the expected TableInfo for each table, reads the live one from the connection and
   * compares them. It stops at the first mismatch.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsLocalEntitlements: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
    // The Column arguments are name, type, notNull, primaryKeyPosition, defaultValue and
    // createdFrom. Only id is nullable and sits at key position 1, while the rest are NOT NULL and
    // not in the key.
    _columnsLocalEntitlements.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    _columnsLocalEntitlements.put("entitlement_id", TableInfo.Column("entitlement_id", "TEXT", true, 0, null, 1))
    _columnsLocalEntitlements.put("product_identifier", TableInfo.Column("product_identifier", "TEXT", true, 0, null, 1))
    _columnsLocalEntitlements.put("purchase_date_ms", TableInfo.Column("purchase_date_ms", "INTEGER", true, 0, null, 1))
    _columnsLocalEntitlements.put("expires_date_ms", TableInfo.Column("expires_date_ms", "INTEGER", true, 0, null, 1))
    // Empty sets declare that this table expects no foreign keys and no indices.
    val _foreignKeysLocalEntitlements: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _indicesLocalEntitlements: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _infoLocalEntitlements: TableInfo = TableInfo("local_entitlements", _columnsLocalEntitlements, _foreignKeysLocalEntitlements, _indicesLocalEntitlements)
    val _existingLocalEntitlements: TableInfo = TableInfo.read(connection, "local_entitlements")
    // On mismatch this returns a failed result whose message prints the expected and found table
    // info, so the second table is never checked.
    if (!_infoLocalEntitlements.equals(_existingLocalEntitlements)) {
      return RoomOpenDelegate.ValidationResult(false, """
              |local_entitlements(selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlements).
              | Expected:
              |""".trimMargin() + _infoLocalEntitlements + """
              |
              | Found:
              |""".trimMargin() + _existingLocalEntitlements)
    }
    val _columnsExtraEntitlementSendRecord: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
    // orderId is the sole primary-key column at position 1 and every column is NOT NULL, matching
    // the migration's CREATE TABLE.
    _columnsExtraEntitlementSendRecord.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null, 1))
    _columnsExtraEntitlementSendRecord.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, 1))
    _columnsExtraEntitlementSendRecord.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
    _columnsExtraEntitlementSendRecord.put("createdAtMills", TableInfo.Column("createdAtMills", "INTEGER", true, 0, null, 1))
    _columnsExtraEntitlementSendRecord.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
    val _foreignKeysExtraEntitlementSendRecord: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _indicesExtraEntitlementSendRecord: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _infoExtraEntitlementSendRecord: TableInfo = TableInfo("extra_entitlement_send_record", _columnsExtraEntitlementSendRecord, _foreignKeysExtraEntitlementSendRecord, _indicesExtraEntitlementSendRecord)
    val _existingExtraEntitlementSendRecord: TableInfo = TableInfo.read(connection, "extra_entitlement_send_record")
    if (!_infoExtraEntitlementSendRecord.equals(_existingExtraEntitlementSendRecord)) {
      return RoomOpenDelegate.ValidationResult(false, """
              |extra_entitlement_send_record(selnevia.instagram.video.downloader.photo.purchase.local.ExtraEntitlementSendRecord).
              | Expected:
              |""".trimMargin() + _infoExtraEntitlementSendRecord + """
              |
              | Found:
              |""".trimMargin() + _existingExtraEntitlementSendRecord)
    }
    // Both tables matched their expected shape.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
