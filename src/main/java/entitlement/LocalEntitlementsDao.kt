/*
 * Room DAO that reads every stored local entitlement and deletes all rows sharing an entitlement
 * id.
 */
package entitlement

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LocalEntitlementsDao {
    @Query("SELECT * FROM local_entitlements")
    fun getAll(): List<LocalEntitlements>

    @Query("DELETE  FROM local_entitlements where entitlement_id=:entitlementId")
    fun deleteByEntitlementId(entitlementId: String)
}
