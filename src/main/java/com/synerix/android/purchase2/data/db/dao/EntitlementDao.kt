/*
 * Declares the queries over the entitlement table that the rest of the purchase code uses to read,
 * write, flag and delete entitlements. Reads return rows with the largest purchaseDateMs first.
 * Writes replace any row that clashes on the table's key. The Flow variants emit the same lists as
 * their blocking twins and emit again after the table changes; every other call blocks its caller.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import kotlinx.coroutines.flow.Flow

/**
 * Storage of local and online entitlements.
 */
@Dao
interface EntitlementDao {

    @Query("SELECT * FROM entitlement ORDER BY purchaseDateMs DESC")
    fun getAllEntitlements(): List<EntitlementsBean>

    @Query("SELECT * FROM entitlement ORDER BY purchaseDateMs DESC")
    fun getAllEntitlementsAsFlow(): Flow<List<EntitlementsBean>>

    /**
     * Inserting the same bean twice leaves one row, because the second write replaces the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: EntitlementsBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<EntitlementsBean>)

    /**
     * Only rows whose expiredFromServe is 0 pass, so a row flagged by
     * confirmLocalEntitlementExpiration drops out.
     */
    @Query("SELECT * FROM entitlement WHERE NOT expiredFromServe ORDER BY purchaseDateMs DESC")
    fun getAllMaybeValidEntitlements(): List<EntitlementsBean>

    @Query("SELECT * FROM entitlement WHERE NOT expiredFromServe ORDER BY purchaseDateMs DESC")
    fun getAllMaybeValidEntitlementsAsFlow(): Flow<List<EntitlementsBean>>

    /**
     * Get entitlement from originalTransactionId.
     */
    @Query("SELECT * FROM entitlement WHERE originalTransactionId=:orderId")
    fun getByOriginOrderId(orderId: String): EntitlementsBean?

    /**
     * Delete all entitlements of WebPay.
     */
    @Query("DELETE FROM entitlement WHERE productIdentifier=\"web-pay-product\"")
    fun deleteWebPayEntitlements()

    /**
     * Delete all entitlements except the local free orders.
     */
    @Query("DELETE FROM entitlement WHERE originalTransactionId NOT LIKE \"free-order%\"")
    fun deleteAllOnlineEntitlements()

    /**
     * With nowMills 2000, a row with expiresDateMs 1500 is flagged, while rows with 2500 or 0 are
     * left alone.
     */
    @Query(
        "UPDATE entitlement SET expiredFromServe=1 WHERE originalTransactionId=:orderId AND " +
                "expiresDateMs != 0 AND expiresDateMs < :nowMills"
    )
    fun confirmLocalEntitlementExpiration(orderId: String, nowMills: Long)

    @Query(
        "SELECT userId FROM entitlement WHERE userId IS NOT NULL AND length(userId)>0"
    )
    /**
     * Takes the userId of the first row SQLite yields, since the query sets no order; gives null
     * when no row has a non-empty userId.
     */
    fun getNewestUserId(): String?

    @Query(
        "SELECT DISTINCT(userId) FROM entitlement " +
                "WHERE length(userId)>0 " +
                "AND productIdentifier NOT LIKE \"%free-product%\" " +
                "AND productIdentifier NOT LIKE \"%web-pay-product%\" " +
                "ORDER BY purchaseDateMs DESC LIMIT :limit"
    )
    fun getAllUserIds(limit: Int): List<String>
}
