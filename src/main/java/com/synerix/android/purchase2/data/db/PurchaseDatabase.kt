/*
 * Declares the Room database that holds three tables and exposes one process-wide instance through
 * the companion object. The instance is built lazily on first access to instance or to either DAO
 * getter, using the application context from AppContextHolder. Opening an older file runs the
 * declared auto-migrations from version 1 up to version 4.
 */
package com.synerix.android.purchase2.data.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.purchase2.data.db.dao.EntitlementDao
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryDao
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryRecordDao
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.history.PurchaseHistory
import com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity

@Database(
    entities = [
        PurchaseHistory::class,
        EntitlementsBean::class,
        PurchaseHistoryRecordEntity::class,
    ],
    version = 4,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
    ]
)
abstract class PurchaseDatabase : RoomDatabase() {
    //订单交易记录
    abstract fun purchaseHistoryDao(): PurchaseHistoryDao

    //权益表
    abstract fun entitlementDao(): EntitlementDao

    //订单历史记录表
    abstract fun purchaseHistoryRecordDao(): PurchaseHistoryRecordDao

    companion object {
        private const val DATABASE_NAME = "purchase-db"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers all receive the same
         * database object.
         */
        private val globalInstance by lazy {
            buildDatabase(AppContextHolder.appContext)
        }

        private fun buildDatabase(context: Context): PurchaseDatabase {
            // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI thread.
            return Room.databaseBuilder(context, PurchaseDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .build()
        }

        /**
         * This getter and the DAO getters below all resolve through globalInstance, so whichever
         * of them runs first builds the database.
         */
        val instance
            get() = globalInstance

        /**
         * 内购管理相关信息
         */
        val entitlementDao
            get() = globalInstance.entitlementDao()

        /**
         * 内购历史记录
         */
        val purchaseHistoryRecordDao
            get() = globalInstance.purchaseHistoryRecordDao()
    }
}
