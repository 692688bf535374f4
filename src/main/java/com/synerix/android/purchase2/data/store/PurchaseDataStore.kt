/*
 * Stores purchase account ids in a Preferences DataStore named "app_purchase". It keeps one
 * current id and a JSON list of past ids. On first access, "purchase_user_id" is migrated from the
 * SharedPreferences file of the same name. Readers use only the first snapshot the data flow
 * emits.
 */
package com.synerix.android.purchase2.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.firstOrNull

internal val Context.appPurchaseDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_purchase",
    produceMigrations = {
        listOf(
            SharedPreferencesMigration(it, "app_purchase", keysToMigrate = setOf("purchase_user_id")),
        )
    },
)

internal suspend fun DataStore<Preferences>.getHistoryUserAccounts(gson: Gson): List<String> {
    val saved = data.firstOrNull()?.get(stringPreferencesKey("purchase_history_user_id")) ?: return emptyList()
    // Gson can yield null, for example when the stored text is "null". Duplicates are then
    // removed, keeping the first occurrence, and empty strings are dropped.
    return (gson.fromJson<List<String>>(saved, object : TypeToken<List<String>>() {}.type) ?: emptyList<String>()).distinct().filter { it.isNotEmpty() }
}

internal suspend fun DataStore<Preferences>.getPurchaseAccount(): String? {
    return data.firstOrNull()?.get(stringPreferencesKey("purchase_user_id"))
}

internal suspend fun DataStore<Preferences>.saveHistoryUserAccounts(
    gson: Gson,
    newIds: List<String>,
) {
    val savedIds = getHistoryUserAccounts(gson)
    edit { pref ->
        val mergedIds = ((newIds + savedIds).distinct().filter { it.isNotEmpty() })
        pref[stringPreferencesKey("purchase_history_user_id")] = gson.toJson(mergedIds)
    }
}

internal suspend fun DataStore<Preferences>.savePurchaseAccount(id: String) {
    // An empty id leaves the stored value untouched instead of overwriting it.
    if (id.isEmpty()) {
        return
    }
    edit {
        it[stringPreferencesKey("purchase_user_id")] = id
    }
}
