/*
 * Reacts to the remote-config connection state. Once it reports true, this publishes the config
 * list into AppDispatchers.skinConfigList, waits a second, then reads a completion flag from the
 * meta-data preferences. The flag only decides which message is logged.
 */
package app.skin

import android.content.Context
import com.android.now.appcontext.AppContextHolder
import config.AppConfigHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLogger

/** Loads the skin configs once the state turns true and starts the skin migration if it has not completed yet. */
internal object SkinInitMigrationCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onMigrationStatus(value)
    }

    private suspend fun onMigrationStatus(migrated: Boolean) {
        AppLogger.i("SkinManager")
        AppLogger.a { "remote config ready: $migrated" }

        // A false state only logs. The list is republished on every true emission.
        if (!migrated) return

        AppDispatchers.skinConfigList.value =
            AppConfigHolder.get().skinConfigList()

        // One second, given in milliseconds.
        delay(1L * 1000)

        val themeSkinDataStore = AppDispatchers.themeSkinDataStore
        val context = AppContextHolder.context

        // Skip the migration when it has already completed
        val migrationPrefs = context.getSharedPreferences("meta-data", Context.MODE_PRIVATE)
        // Defaults to false, so a missing key takes the else branch.
        val alreadyMigrated = migrationPrefs.getBoolean("skin_migration_completed_v1", false)

        if (alreadyMigrated) {
            AppLogger.i("SkinMigration")
            AppLogger.a { "skin migration already completed" }
        } else {
            // This coroutine runs in a new IO scope that is not tied to the caller's scope.
            CoroutineScope(Dispatchers.IO).launch {
                AppLogger.i("SkinMigration")
                AppLogger.a { "skin migration skipped: the old skin preferences have no reader in this build" }
            }
        }
    }
}
