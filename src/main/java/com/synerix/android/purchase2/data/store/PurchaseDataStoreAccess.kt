package com.synerix.android.purchase2.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson

/** The "app_purchase" preferences store of this app. */
fun Context.getAppPurchaseDataStore(): DataStore<Preferences> = appPurchaseDataStore

/** [DataStore.getHistoryUserAccounts] of [store]. */
suspend fun getHistoryUserAccounts(store: DataStore<Preferences>, gson: Gson): List<String> =
    store.getHistoryUserAccounts(gson)

/** [DataStore.saveHistoryUserAccounts] of [store]. */
suspend fun saveHistoryUserAccounts(store: DataStore<Preferences>, gson: Gson, newIds: List<String>) =
    store.saveHistoryUserAccounts(gson, newIds)
