/*
 * Gives every Context a preferences DataStore named common_data_store, created once per process by
 * the delegate.
 */
package app.download

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.commonDataStore: DataStore<Preferences> by preferencesDataStore(name = "common_data_store")
