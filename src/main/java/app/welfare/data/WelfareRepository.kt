/*
 * Reads and writes the welfare feature's persisted state through a Preferences DataStore. Each
 * read method wraps dataStore.data in a catch step and hands it, with this repository, to a flow
 * class that decodes the snapshot. Writes go through dataStore.edit, either directly or through
 * helper transforms. Many methods are second names for the same operation, so callers using
 * different names reach the same key. Each edit call applies its change as one atomic update.
 */
package app.welfare.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import game.GameType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareGameState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareLoginFreeState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNotificationState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareSkinState

/**
 * The welfare states, each kept as one JSON string (or, for the free-login count, one Int) in the
 * welfare DataStore. Every flow re-reads its key on each preferences snapshot; a read error gives
 * the defaults of empty preferences.
 */
class WelfareRepository(
    val dataStore: DataStore<Preferences>,
    val gson: Gson,
) {
    /**
     * The same Gson that the saves encode with, under another name.
     */
    val jsonAdapter: Gson
        get() = gson

    // ==================== 读取 ====================

    fun noAdsStartEndTimeFlow(): Flow<NoAdsStartEndTime> =
        NoAdsStartEndTimeFlow(dataStore.data.catch { NoAdsStartEndFlowCatch(it) }, this)

    /**
     * Another name for noAdsStartEndTimeFlow. Each call builds a new flow over the same data.
     */
    fun noAdsTimeFlow(): Flow<NoAdsStartEndTime> = noAdsStartEndTimeFlow()

    /**
     * A new error handler is created for each error and called with the collector and the
     * exception.
     */
    fun noAdsStateFlow(): Flow<WelfareNoAdsState> =
        NoAdsStateFlow(dataStore.data.catch { NoAdsStateErrorHandler()(this, it) }, this)

    fun notificationStateFlow(): Flow<WelfareNotificationState> =
        NotificationFlow(dataStore.data.catch { NotificationFlowCatch(it) }, this)

    /**
     * Another name for notificationStateFlow.
     */
    fun notificationFlow(): Flow<WelfareNotificationState> = notificationStateFlow()

    fun skinStateFlow(): Flow<WelfareSkinState> =
        SkinFlow(dataStore.data.catch { SkinFlowCatch(it) }, this)

    /**
     * Another name for skinStateFlow.
     */
    fun skinFlow(): Flow<WelfareSkinState> = skinStateFlow()

    fun loginFreeStateFlow(): Flow<WelfareLoginFreeState> =
        LoginFreeStateFlow(dataStore.data.catch { LoginFreeStateErrorHandler()(this, it) }, this)

    /** The free-login times left; an absent key reads as 0. */
    fun remainLoginFreeTimesFlow(): Flow<Int> =
        RemainLoginFreeTimesFlow(dataStore.data.catch { RemainLoginFreeTimesFlowCatch(it) })

    /**
     * The property form of remainLoginFreeTimesFlow(); every read builds a new flow.
     */
    val remainLoginFreeTimesFlow: Flow<Int>
        get() = remainLoginFreeTimesFlow()

    /**
     * The same flow as remainLoginFreeTimesFlow.
     */
    fun loginFreeCountFlow(): Flow<Int> = remainLoginFreeTimesFlow()

    /**
     * The game type selects the state, so each game keeps its own.
     */
    fun gameStateFlow(gameType: GameType): Flow<WelfareGameState> =
        GameStateFlow(dataStore.data.catch { GameStateErrorHandler()(this, it) }, this, gameType)

    // ==================== 写入 ====================

    suspend fun saveGameState(gameType: GameType, state: WelfareGameState) {
        // The key is gameType.key. A save overwrites the whole stored state for that game.
        dataStore.edit { it[stringPreferencesKey(gameType.key)] = gson.toJson(state) }
    }

    suspend fun saveLoginFreeState(state: WelfareLoginFreeState) {
        // Overwrites the whole login-free JSON. A partial change must start from the current
        // state, or the other fields are lost.
        dataStore.edit { it[stringPreferencesKey("welfare_login_free")] = gson.toJson(state) }
    }

    /**
     * Another name for saveLoginFreeState.
     */
    suspend fun saveLoginFree(state: WelfareLoginFreeState) = saveLoginFreeState(state)

    /**
     * Another name for saveLoginFreeState.
     */
    suspend fun save(state: WelfareLoginFreeState) = saveLoginFreeState(state)

    suspend fun saveNoAdsState(state: WelfareNoAdsState) {
        // The encoding and key choice happen in SaveNoAdsSuspend, which receives the editable
        // preferences, this repository and the state.
        dataStore.edit { SaveNoAdsSuspend(it, this, state) }
    }

    /**
     * Another name for saveNoAdsState.
     */
    suspend fun saveNoAds(state: WelfareNoAdsState) = saveNoAdsState(state)

    /**
     * Despite its name, a full overwrite just like saveNoAdsState.
     */
    suspend fun updateNoAdsState(state: WelfareNoAdsState) = saveNoAdsState(state)

    suspend fun saveSkin(state: WelfareSkinState) {
        // Like the no-ads save, the encoding and key are left to SaveSkinSuspend.
        dataStore.edit { SaveSkinSuspend(it, this, state) }
    }

    suspend fun saveRemainLoginFreeTimes(times: Int) {
        // Stored as a plain Int rather than JSON, so it is written without going through gson.
        dataStore.edit { it[intPreferencesKey("remain_login_free_times")] = times }
    }
}

/** The repository under the name the flow and save helpers use for it. */
typealias WelfareDataStore = WelfareRepository

/** [SaveNotificationSuspend] as the transform of a DataStore edit. */
fun SaveNotificationSuspend(
    store: WelfareDataStore,
    state: WelfareNotificationState
): suspend (MutablePreferences) -> Unit = { SaveNotificationSuspend(it, store, state) }
