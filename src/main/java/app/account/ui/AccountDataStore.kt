package app.account.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The signed-in account's store (its "access_token"). */
val Context.accountDataStore: DataStore<Preferences> by preferencesDataStore(name = "account_datastore")

/** The edit that logging out makes to [accountDataStore]: everything of the account goes. */
fun ClearAccountEdit(): suspend (MutablePreferences) -> Unit = { preferences -> preferences.clear() }
