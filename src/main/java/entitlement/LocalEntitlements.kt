/*
 * Room entity for local_entitlements. Its id is a nullable integer primary key, so a null id lets
 * SQLite assign one on insert.
 */
package entitlement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_entitlements")
data class LocalEntitlements(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int?,
    @ColumnInfo(name = "entitlement_id") val entitlementId: String,
    @ColumnInfo(name = "product_identifier") val productIdentifier: String,
    @ColumnInfo(name = "purchase_date_ms") val purchaseDateMs: Long,
    @ColumnInfo(name = "expires_date_ms") val expiresDateMs: Long,
)
