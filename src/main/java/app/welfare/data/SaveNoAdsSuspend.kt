/*
 * Serialises a no-ads state to JSON with the store's Gson and writes it into the given mutable
 * preferences under one string key.
 */
package app.welfare.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState

suspend fun SaveNoAdsSuspend(
    prefs: MutablePreferences,
    store: WelfareDataStore,
    state: WelfareNoAdsState
) {
    prefs[stringPreferencesKey("welfare_no_ads")] = store.gson.toJson(state)
}
