/*
 * Runs the login-free and no-ads migrations into the given WelfareRepository, then sets a
 * completion flag; the instance doubles as a suspend block taking a CoroutineScope.
 */
package app.welfare

import android.content.Context
import app.core.PrefsHelper2
import app.welfare.data.WelfareRepository

internal class SharedPrefMigrationJob(
    private val context: Context,
    private val dataStore: WelfareRepository
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val now = System.currentTimeMillis()

            migrateLoginFreeTimes(context, dataStore)
            migrateNoAdsTimes(context, dataStore, now)

            // Skipped if either migration throws; the catch only logs, so the flag stays unset.
            PrefsHelper2.putBoolean2(context, "welfare_migration_completed_v1", true)

            WelfareLog.d { "SharePref migration successful" }
        } catch (e: Exception) {
            WelfareLog.e(e) { "Failed to migrate SharePreference to DataStore" }
        }
    }
}
