package ad.tracking

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// A corrupt store file is replaced with empty preferences.
@Suppress("UNCHECKED_CAST")
val Context.advertDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "synerix_advert_data",
    corruptionHandler = ReplaceFileCorruptionHandler(StoreCallback(0) as (CorruptionException) -> Preferences),
)
