package app.skin

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The store of the theme mode and of the skin states (keys theme_mode, skin_state_list, has_new_skin).
 * A corrupt file is reset to empty preferences.
 */
val Context.themeDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "theme_datastore",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
)
