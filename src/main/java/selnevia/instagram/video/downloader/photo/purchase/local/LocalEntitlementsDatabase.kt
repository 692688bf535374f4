package selnevia.instagram.video.downloader.photo.purchase.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.core.DatabaseOpener
import entitlement.ExtraEntitlementSendDao
import entitlement.ExtraEntitlementSendRecordMigration
import entitlement.LocalEntitlementsDao
import selnevia.instagram.video.downloader.photo.purchase.entitlement.ExtraEntitlementSendRecord
import selnevia.instagram.video.downloader.photo.purchase.entitlement.LocalEntitlements

@Database(
    entities = [
        LocalEntitlements::class,
        ExtraEntitlementSendRecord::class
    ],
    version = 2,
    exportSchema = true
)
abstract class LocalEntitlementsDatabase : RoomDatabase() {

    abstract val localEntitlementsDao: LocalEntitlementsDao

    abstract val extraSendRecordDao: ExtraEntitlementSendDao

    companion object {

        /**
         * Built on first access only; SYNCHRONIZED keeps concurrent first callers from opening two
         * database instances.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DatabaseOpener(this)
                .addAutoMigration(ExtraEntitlementSendRecordMigration(1, 2))
                .buildDatabase()
        }
    }
}
