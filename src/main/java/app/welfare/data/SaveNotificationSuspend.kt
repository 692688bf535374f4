/*
 * Writes a notification state as JSON into the given mutable preferences, under the same key that
 * NotificationFlow reads back and decodes.
 */
package app.welfare.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNotificationState

suspend fun SaveNotificationSuspend(
    prefs: MutablePreferences,
    store: WelfareDataStore,
    state: WelfareNotificationState
) {
    prefs[stringPreferencesKey("welfare_notification")] = store.gson.toJson(state)
}
