/*
 * Room migration between the given versions that creates extra_entitlement_send_record if it is
 * absent. Its SQL must match the table shape the open callback validates.
 */
package entitlement

import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.Migration

class ExtraEntitlementSendRecordMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `extra_entitlement_send_record` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdAtMills` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
    }
}
