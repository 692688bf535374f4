/*
 * Adapts a Preferences flow into WelfareGameState values for one game type. Each upstream emission
 * passes through GameStateCollector, which reads the JSON string stored under that type's key and
 * decodes it with the repository's Gson.
 */
package app.welfare.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import game.GameType
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareGameState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GameStateFlow(
    private val upstream: Flow<Preferences>,
    private val store: WelfareRepository,
    private val key: GameType
) : Flow<WelfareGameState> {

    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<WelfareGameState>) {
        upstream.collect(GameStateCollector(collector, store, key))
    }

    /**
     * 中间装饰者类
     */
    private class GameStateCollector(
        private val collector: FlowCollector<WelfareGameState>,
        private val store: WelfareRepository,
        private val key: GameType
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // The key name comes from the GameType, so each game type reads its own entry.
            val k = stringPreferencesKey(key.key)
            val json = value[k]
            // A missing entry is parsed as an empty JSON object, giving a state object instead of
            // null.
            val strConf = json ?: "{}"
            val conf = store.gson.fromJson(strConf, WelfareGameState::class.java)
            collector.emit(conf)
        }
    }
}
