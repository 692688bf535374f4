/*
 * Room DAO over purchase_history with blocking calls, so callers must run them off the main
 * thread, which Room enforces by default.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synerix.android.purchase2.data.entity.history.PurchaseHistory

/**
 * The purchase_history table: one row per product bought, the latest purchase winning.
 */
@Dao
interface PurchaseHistoryDao {
    /**
     * REPLACE removes a row whose key clashes and writes the new one. This is what keeps a single
     * row per product.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: PurchaseHistory)

    @Query("SELECT * FROM purchase_history")
    fun getAll(): List<PurchaseHistory>

    @Query("SELECT * FROM purchase_history WHERE product_id=:productId")
    fun findByProductId(productId: String): PurchaseHistory
}
