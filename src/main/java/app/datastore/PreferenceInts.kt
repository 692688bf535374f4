package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first

/** One int of the store (written under intPreferencesKey(key)), 0 when it was never written. */
suspend fun DataStore<Preferences>.getInt(key: String): Int = data.first()[intPreferencesKey(key)] ?: 0
