/*
 * Keeps the current day's consumed info in memory and reads a reminder flag from a preferences
 * DataStore. Construction launches an IO coroutine on the app scope that reads the first stored
 * consumed_info record. A record from today is kept in consumedInfo; an older one is overwritten
 * in the store with a zeroed record. Until that coroutine assigns it, consumedInfo holds the
 * zeroed default.
 */
package app.floating.model

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.DataStores
import app.init2.AppScopeHolder
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class InSituDownloadStore(val dataStore: DataStore<Preferences>, val gson: Gson) {
    var consumedInfo: FreeTimeConsumedInfo = FreeTimeConsumedInfo(0, 0)

    init {
        AppScopeHolder.appScope.launch(Dispatchers.IO) {
            val info =
                ConsumedInfoFlow(
                    dataStore.data.catch { exception ->
                        // dataStore error handling
                        if (exception is IOException) {
                            // A failed read becomes empty preferences, so the info parses from an
                            // empty object; any other error propagates out of the coroutine.
                            emit(emptyPreferences())
                        } else {
                            throw exception
                        }
                    },
                    this@InSituDownloadStore
                ).first()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Compares calendar days as formatted strings in the default time zone, so 23:59
            // yesterday and 00:01 today count as different days.
            if (TimeUtils.millis2String(info.lastConsumedTime, sdf) == sdf.format(Date())) {
                consumedInfo = info
            } else {
                val defaultInfo = FreeTimeConsumedInfo(0L, 0L)
                // Only the stored record is reset here; consumedInfo keeps its zeroed default.
                dataStore.edit {
                    it[stringPreferencesKey("consumed_info")] = gson.toJson(defaultInfo)
                }
            }
        }
    }

    suspend fun remindNotShowAgain(): Boolean {
        return try {
            DataStores.readBoolean(dataStore, "never_show_floating_remind_dialog", false)
        } catch (e: Throwable) {
            false
        }
    }
}
