package app.windowcontrol

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson

/** The window statuses' own preferences file. */
private val Context.windowControlDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "window_control"
)

/**
 * The store WindowControlManager uses: a loaded status stays in memory (the store's cache), and
 * every save also goes to the window-control preferences file, so the counts outlive the process.
 * Built on first use, once the manager has the application.
 */
fun InMemoryWindowConfigStore(): WindowConfigStore =
    WindowConfigStore(WindowControlManager.appContext.windowControlDataStore, Gson())
