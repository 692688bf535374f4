/*
 * Room DAO that stores handled history records. getAll lets a caller compare fresh records with
 * the stored ones.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity

/**
 * The purchase_history_record table: the Play history records already sent to the server.
 */
@Dao
interface PurchaseHistoryRecordDao {
    /**
     * IGNORE skips only the rows whose key already exists and inserts the rest, so resending an
     * overlapping batch neither fails nor duplicates rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(items: List<PurchaseHistoryRecordEntity>)

    @Query("SELECT * FROM purchase_history_record")
    fun getAll(): List<PurchaseHistoryRecordEntity>
}
