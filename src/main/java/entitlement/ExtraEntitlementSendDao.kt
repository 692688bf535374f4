/*
 * Room DAO for send records keyed by orderId: an insert skips any row whose orderId already
 * exists, and a lookup returns null when none matches.
 */
package entitlement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ExtraEntitlementSendDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: ExtraEntitlementSendRecord)

    @Query("SELECT * FROM extra_entitlement_send_record WHERE orderId = :orderId")
    fun findByOrderId(orderId: String): ExtraEntitlementSendRecord?
}
