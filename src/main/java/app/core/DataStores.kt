/*
 * Holds five preferences DataStores, each bound to its own file name through a Context extension
 * delegate. It exposes them along with small helpers that read a boolean or an int and write a
 * boolean. Reads take the first emitted snapshot and fall back to the given default. Writes go
 * through edit, which applies the change as a single transaction.
 */
package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.firstOrNull

object DataStores {
    /**
     * The delegate keeps one store instance per file name. A corrupted file is replaced with empty
     * preferences, so reads then return their defaults instead of failing.
     */
    private val Context.fhdDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "video_fhd_datastore",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )
    private val Context.previewDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "video_preview_datastore",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )
    private val Context.welfareDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "welfare_datastore",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )
    private val Context.themeDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "theme_datastore",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )
    private val Context.inSituStore: DataStore<Preferences> by preferencesDataStore(
        name = "in_situ_datastore",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )

    /**
     * Any Context reaches the same store instance through these accessors, because the delegate
     * lives on this object rather than on each Context.
     */
    fun getFhdDataStore2(context: Context): DataStore<Preferences> = context.fhdDataStore
    fun getPreviewDataStore2(context: Context): DataStore<Preferences> = context.previewDataStore

    /** The welfare store, which the home's welfare view model reads. */
    fun welfareStore(context: Context): DataStore<Preferences> = context.welfareDataStore

    /** The in-situ download store (the floating window's download state). */
    fun getInSituDataStore(context: Context): DataStore<Preferences> = context.inSituStore

    /**
     * firstOrNull reads a single snapshot instead of collecting the flow. A missing key or an
     * empty flow both return default; for example, readBoolean(store, "x", true) on a fresh store
     * returns true.
     */
    suspend fun readBoolean(store: DataStore<Preferences>, key: String, default: Boolean): Boolean =
        store.data.firstOrNull()?.get(booleanPreferencesKey(key)) ?: default

    /**
     * Same single-snapshot read as readBoolean, typed for int keys; an absent key returns default.
     */
    suspend fun readInt(store: DataStore<Preferences>, key: String, default: Int): Int =
        store.data.firstOrNull()?.get(intPreferencesKey(key)) ?: default

    /**
     * Suspends until the edited preferences are written, so a read made after this call returns
     * sees the new value.
     */
    suspend fun writeBoolean(store: DataStore<Preferences>, key: String, value: Boolean) {
        store.edit { it[booleanPreferencesKey(key)] = value }
    }
}

/** The in-situ download store, the one of [DataStores.getInSituDataStore]. */
val Context.inSituDataStore: DataStore<Preferences>
    get() = DataStores.getInSituDataStore(this)
