/*
 * Wraps DataStore preferences for the app. appDataStore2 is the process-wide store for the
 * "app_datastore" file, fhdDataStore2 comes from DataStores, and await/edit read or write one
 * boolean through DataStores. SaveClickVideoEffectAction has the shape of an edit transform.
 * DataStoreFlagFlow turns each preferences snapshot into a Boolean for the UI to watch.
 */
package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The app's general preferences store (credits, AI extra info, feature flags of the UI). */
val Context.appDataStore2: DataStore<Preferences> by preferencesDataStore(name = "app_datastore")

/** The FHD (full HD) flags and counters. */
val Context.fhdDataStore2: DataStore<Preferences>
    get() = DataStores.getFhdDataStore2(this)

/** One boolean of the store, defValue when it was never written. */
suspend fun DataStore<Preferences>.await(key: String, defValue: Boolean): Boolean =
    DataStores.readBoolean(this, key, defValue)

/** Writes one boolean of the store. */
suspend fun DataStore<Preferences>.edit(key: String, value: Boolean) {
    DataStores.writeBoolean(this, key, value)
}

/** Set once the user has tapped a video effect in the video enhancer. */
val HAS_CLICK_VIDEO_EFFECT_KEY = booleanPreferencesKey("has_click_video_effect")

/** Records that the user tapped a video effect. */
class SaveClickVideoEffectAction : suspend (MutablePreferences) -> Unit {
    // Writing true again changes nothing, and nothing here clears the key.
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[HAS_CLICK_VIDEO_EFFECT_KEY] = true
    }
}

/**
 * A flag read from the preferences as they change. Kind 0: the video-effect hint is still due
 * (no effect tapped yet).
 */
class DataStoreFlagFlow(private val source: Flow<Preferences>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { preferences ->
            val flag = when (kind) {
                // A missing key reads as null, so a fresh install gives true; once the action has
                // written true, it gives false.
                0 -> preferences[HAS_CLICK_VIDEO_EFFECT_KEY] != true
                else -> false
            }
            // Emits once per preferences snapshot, so a change to any other key repeats the same
            // value.
            collector.emit(flag)
        }
    }
}
