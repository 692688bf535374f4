/*
 * Suspending helpers that read or write single values in a Preferences DataStore. Two of the
 * writers use fixed keys instead of a key supplied by the caller.
 */
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

suspend fun DataStore<Preferences>.getDouble(key: String): Double {
  // first() takes the current snapshot, and a missing key reads as 0.0.
  return this.data.first()[doublePreferencesKey(key)] ?: 0.0
}

suspend fun DataStore<Preferences>.putString(key: String, value: String) {
  this.edit {
    it[stringPreferencesKey(key)] = value
  }
}

/**
 * Always stores true under a fixed key and takes no key or value argument.
 */
suspend fun DataStore<Preferences>.putBoolean() {
  this.edit {
    it[booleanPreferencesKey("not_show_how_to_download_feedback")] = true
  }
}

suspend fun DataStore<Preferences>.putDouble(value: Double) {
  this.edit {
    it[doublePreferencesKey("key_ad_total_value")] = value
  }
}

suspend fun DataStore<Preferences>.putInt(key: String, value: Int) {
  this.edit {
    it[intPreferencesKey(key)] = value
  }
}
