/*
 * Decodes the skin_state_list JSON string from each Preferences snapshot into a list of SkinState
 * with Gson, emitting one list per snapshot.
 */
package app.themes.skin

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import selnevia.instagram.video.downloader.photo.themes.data.SkinState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkinListFlow(
    private val upstream: Flow<Preferences>,
    private val gson: ThemeSkinDataStore
) : Flow<List<SkinState>> {

    override suspend fun collect(collector: FlowCollector<List<SkinState>>) =
        upstream.collect { prefs ->
            val skinListJson = prefs[stringPreferencesKey("skin_state_list")]
            // Missing or blank means nothing has been saved yet, so parsing is skipped.
            val skinList: List<SkinState> = if (skinListJson.isNullOrBlank()) {
                emptyList()
            } else {
                // Malformed JSON throws and a JSON null decodes to null; both give an empty list
                // instead of ending the flow.
                try {
                    val token = SkinStateListToken()
                    gson.gson.fromJson<List<SkinState>>(skinListJson, token.type) ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
            }
            collector.emit(skinList)
        }
}
