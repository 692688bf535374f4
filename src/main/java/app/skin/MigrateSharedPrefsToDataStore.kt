/*
 * Copies skin time, unlock and usage data from SharedPreferences into the theme DataStore, then
 * sets a completion flag in the "meta-data" preferences and logs under "SkinMigration"; an
 * exception skips the flag and is logged instead.
 */
package app.skin

import android.content.Context
import app.themes.skin.ThemeSkinDataStore
import r90.a_2

class MigrateSharedPrefsToDataStore(
    private val context: Context,
    private val migrationStore: ThemeSkinDataStore,
){
    suspend fun migrate() {
        // The completion flag is written only if both migration steps return without throwing.
        try {
            SkinMigrationHelper.migrateSkinTimeAndUnlockStatus(context, migrationStore)
            SkinMigrationHelper.migrateSkinUsage(context, migrationStore)

            // 标记迁移已完成
            context.getSharedPreferences("meta-data", Context.MODE_PRIVATE).edit()
                .putBoolean("skin_migration_completed_v1", true)
                .apply()

            val logger = a_2.a
            logger.i("SkinMigration")
            logger.a { "Skin migration completed" }
        } catch (e: Exception) {
            val logger = a_2.a
            logger.i("SkinMigration")
            // 仅在可输出 ERROR 级别日志时才生成消息
            if (logger.d(6)) {
                var message: String? = null
                for (tree in a_2.c) {
                    // Trees before the first one accepting level 6 receive a null message; each
                    // tree is still passed the exception.
                    if (message == null && tree.d(6)) {
                        message = "Failed to migrate SharePreference to DataStore for skin"
                    }
                    tree.f(6, e, message)
                }
            }
        }
    }
}
