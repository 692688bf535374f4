/*
 * Room entity for extra_entitlement_send_record, one row per orderId, holding productId, userId,
 * the createdAtMills long and content text, all non-null.
 */
package entitlement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "extra_entitlement_send_record")
data class ExtraEntitlementSendRecord(
    @PrimaryKey @ColumnInfo(name = "orderId") val orderId: String,
    @ColumnInfo(name = "productId") val productId: String,
    @ColumnInfo(name = "userId") val userId: String,
    @ColumnInfo(name = "createdAtMills") val createdAtMills: Long,
    @ColumnInfo(name = "content") val content: String
)
