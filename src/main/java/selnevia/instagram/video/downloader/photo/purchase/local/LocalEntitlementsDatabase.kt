/*
 * Declares the Room database holding local entitlements and extra entitlement send records,
 * reached through one lazily built instance in the companion. Callers take its two DAOs from that
 * instance, and version 1 databases are upgraded to version 2 through the registered migration.
 */
package selnevia.instagram.video.downloader.photo.purchase.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.Room
import com.android.now.appcontext.AppContextHolder
import entitlement.ExtraEntitlementSendDao
import entitlement.ExtraEntitlementSendRecordMigration
import entitlement.LocalEntitlementsDao
import entitlement.ExtraEntitlementSendRecord
import entitlement.LocalEntitlements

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
         * Synchronized lazy initialization means concurrent first callers share a single database
         * object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(AppContextHolder.getAppContext(), LocalEntitlementsDatabase::class.java, "local_entitlements.db")
                .addMigrations(ExtraEntitlementSendRecordMigration(1, 2))
                .build()
        }
    }
}
