package entitlement

import androidx.room.o0_2
import h40.f_2
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase_Impl
import app.ins.parse.r_2
import u9.l_2
import y9.a_2

/**
 * Declares schema version 2 with two hashes; the first is also written into room_master_table
 * below, so both must change together.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class LocalEntitlementsOpenCallback(
  public val database: LocalEntitlementsDatabase_Impl,
) : o0_2(2, "ee6e1c96a9aabaeec367a32b6796c8cf", "982fc4848996b4e88902f302001a85d5") {
  public override fun createAllTables(connection: a_2) {
    // id has no NOT NULL, matching the nullable id field and the false flag for id in
    // onValidateSchema.
    r_2.b("CREATE TABLE IF NOT EXISTS `local_entitlements` (`id` INTEGER, `entitlement_id` TEXT NOT NULL, `product_identifier` TEXT NOT NULL, `purchase_date_ms` INTEGER NOT NULL, `expires_date_ms` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
    r_2.b("CREATE TABLE IF NOT EXISTS `extra_entitlement_send_record` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdAtMills` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`orderId`))", connection)
    // room_master_table keeps the identity hash in a single row keyed 42; INSERT OR REPLACE keeps
    // it to one row when rerun.
    r_2.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
    r_2.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee6e1c96a9aabaeec367a32b6796c8cf')", connection)
  }

  public override fun dropAllTables(connection: a_2) {
    // Drops only the two entity tables; room_master_table is left in place.
    r_2.b("DROP TABLE IF EXISTS `local_entitlements`", connection)
    r_2.b("DROP TABLE IF EXISTS `extra_entitlement_send_record`", connection)
  }

  public override fun onCreate(connection: a_2) {
  }

  public override fun onOpen(connection: a_2) {
    LocalEntitlementsDatabase_Impl.stableFlag
    // Invalidation tracking is set up on every open, not only when the tables are created.
    this.database.internalInitInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: a_2): Unit {
    f_2.b(connection)
  }

  public override fun onPostMigrate(connection: a_2) {
  }

  /**
   * Compares each table's expected shape with what the connection reports; the first mismatch
   * returns at once and later tables are not checked.
   */
  public override fun onValidateSchema(connection: a_2): o0_2.a_2 {
    val _columnsLocalEntitlements: MutableMap<String, l_2.a_2> = mutableMapOf<String, l_2.a_2>()
    // Each entry mirrors the CREATE TABLE: id is the only column with false, matching its missing
    // NOT NULL, and the leading 1 appears only on key columns.
    _columnsLocalEntitlements.put("id", l_2.a_2(1, "id", "INTEGER", null, false, 1))
    _columnsLocalEntitlements.put("entitlement_id", l_2.a_2(0, "entitlement_id", "TEXT", null, true, 1))
    _columnsLocalEntitlements.put("product_identifier", l_2.a_2(0, "product_identifier", "TEXT", null, true, 1))
    _columnsLocalEntitlements.put("purchase_date_ms", l_2.a_2(0, "purchase_date_ms", "INTEGER", null, true, 1))
    _columnsLocalEntitlements.put("expires_date_ms", l_2.a_2(0, "expires_date_ms", "INTEGER", null, true, 1))
    // No foreign keys or indices are declared, so both sets stay empty; adding either to the table
    // means adding it here too.
    val _foreignKeysLocalEntitlements: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _indicesLocalEntitlements: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _infoLocalEntitlements: l_2 = l_2("local_entitlements", _columnsLocalEntitlements, _foreignKeysLocalEntitlements, _indicesLocalEntitlements)
    val _existingLocalEntitlements: l_2 = l_2.b_2.a("local_entitlements", connection)
    // Any difference fails validation with a message holding both the expected and the found
    // description.
    if (!_infoLocalEntitlements.equals(_existingLocalEntitlements)) {
      return o0_2.a_2(false, """
              |local_entitlements(selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlements).
              | Expected:
              |""".trimMargin() + _infoLocalEntitlements + """
              |
              | Found:
              |""".trimMargin() + _existingLocalEntitlements)
    }
    // Same column rules as above: orderId alone carries the leading 1, and every column is NOT
    // NULL.
    val _columnsExtraEntitlementSendRecord: MutableMap<String, l_2.a_2> = mutableMapOf<String, l_2.a_2>()
    _columnsExtraEntitlementSendRecord.put("orderId", l_2.a_2(1, "orderId", "TEXT", null, true, 1))
    _columnsExtraEntitlementSendRecord.put("productId", l_2.a_2(0, "productId", "TEXT", null, true, 1))
    _columnsExtraEntitlementSendRecord.put("userId", l_2.a_2(0, "userId", "TEXT", null, true, 1))
    _columnsExtraEntitlementSendRecord.put("createdAtMills", l_2.a_2(0, "createdAtMills", "INTEGER", null, true, 1))
    _columnsExtraEntitlementSendRecord.put("content", l_2.a_2(0, "content", "TEXT", null, true, 1))
    val _foreignKeysExtraEntitlementSendRecord: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _indicesExtraEntitlementSendRecord: MutableSet<Nothing> = mutableSetOf<Nothing>()
    val _infoExtraEntitlementSendRecord: l_2 = l_2("extra_entitlement_send_record", _columnsExtraEntitlementSendRecord, _foreignKeysExtraEntitlementSendRecord, _indicesExtraEntitlementSendRecord)
    val _existingExtraEntitlementSendRecord: l_2 = l_2.b_2.a("extra_entitlement_send_record", connection)
    if (!_infoExtraEntitlementSendRecord.equals(_existingExtraEntitlementSendRecord)) {
      return o0_2.a_2(false, """
              |extra_entitlement_send_record(selnevia.instagram.video.downloader.photo.purchase.local.ExtraEntitlementSendRecord).
              | Expected:
              |""".trimMargin() + _infoExtraEntitlementSendRecord + """
              |
              | Found:
              |""".trimMargin() + _existingExtraEntitlementSendRecord)
    }
    // Reached only when both tables match exactly.
    return o0_2.a_2(true, null)
  }
}
