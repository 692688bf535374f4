/*
 * Moves the welfare login-free count and the no-ads time window from Prefs into the repository's
 * DataStore. Each function reads the old Prefs values, writes them under new keys only when they
 * still apply, logs the result, and zeroes the old keys.
 */
package app.welfare

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.core.Prefs
import app.welfare.data.NoAdsStartEndTime
import app.welfare.data.WelfareRepository
import datastore.putString
import logging.AppLogger

suspend fun migrateLoginFreeTimes(context: Context, repository: WelfareRepository) {
    val noLoginTimes = Prefs.getInt(context, "welfare_no_login_times")
    // A count of zero or less means nothing to move, and neither store is touched.
    if (noLoginTimes > 0) {
        repository.dataStore.edit {
            it[intPreferencesKey("remain_login_free_times")] = noLoginTimes
        }
        AppLogger.logger.tag("WelfareMigration")
        AppLogger.logger.log { "migrated login free times: $noLoginTimes" }

        Prefs.putInt(context, 0, "welfare_no_login_times")
    }
}

suspend fun migrateNoAdsTimes(context: Context, repository: WelfareRepository, nows: Long) {
    val old_welfare_no_ads_start = Prefs.getLong(context, "welfare_no_ads_start")
    val old_welfare_no_ads_end = Prefs.getLong(context, "welfare_no_ads_end")
    // An end at or before nows means the window is over, so nothing is copied; for example,
    // end=1000 with nows=1000 takes this branch.
    if (old_welfare_no_ads_end <= nows) {
        // The old keys are zeroed only if either one was set, so no writes happen when both are
        // already 0.
        if (old_welfare_no_ads_start > 0 || old_welfare_no_ads_end > 0) {
            AppLogger.logger.tag("WelfareMigration")
            AppLogger.logger.log { "no ads time expired, start=$old_welfare_no_ads_start, end=$old_welfare_no_ads_end" }

            Prefs.putLong(context, "welfare_no_ads_start", 0)
            Prefs.putLong(context, "welfare_no_ads_end", 0)
        }
        return
    }
    val noAdsStartEndTime = app.welfare.data.NoAdsStartEndTime(
        old_welfare_no_ads_start,
        old_welfare_no_ads_end
    )
    // The window is stored as the repository adapter's JSON of NoAdsStartEndTime under one string
    // key.
    repository.dataStore.putString(
        "no_ads_start_end_time",
        repository.jsonAdapter.toJson(noAdsStartEndTime)
    )

    AppLogger.logger.tag("WelfareMigration")
    AppLogger.logger.log { "migrated no ads time, start=$old_welfare_no_ads_start, end=$old_welfare_no_ads_end" }

    Prefs.putLong(context, "welfare_no_ads_start", 0)
    Prefs.putLong(context, "welfare_no_ads_end", 0)
}
