package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.core.DataStores

/** The welfare preferences ("welfare_datastore"): the one store that DataStores keeps for that file. */
val Context.welfareDataStore: DataStore<Preferences>
    get() = DataStores.welfareStore(this)
