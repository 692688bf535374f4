/*
 * Stores a skin state as Gson JSON in the given mutable preferences, under the key that SkinFlow
 * decodes from.
 */
package app.welfare.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareSkinState

suspend fun SaveSkinSuspend(
    prefs: MutablePreferences,
    store: WelfareDataStore,
    state: WelfareSkinState
) {
    prefs[stringPreferencesKey("welfare_skin")] = store.gson.toJson(state)
}
