/*
 * Checks WelfareRepository over a preferences DataStore file in a JUnit temporary folder. Each
 * saved welfare state reads back through its flow, an empty store reads as defaults, and
 * RecordGameStopCoroutine adds play time only once per start. The first two tests use a repository
 * built lazily here. The third uses the process-wide WelfareManager.welfareRepository, which needs
 * the app context, Firebase and a remote config manager set up first.
 */
package app.welfare.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.welfare.RecordGameStopCoroutine
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import game.GameType
import java.io.File
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.rules.TemporaryFolder
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareGameState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareLoginFreeState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNotificationState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareSkinState
import welfare.WelfareManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelfareRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    /**
     * Lazy, so the file is placed only after the TemporaryFolder rule has created its folder, and
     * only in tests that use it.
     */
    private val repository by lazy {
        WelfareRepository(PreferenceDataStoreFactory.create { File(folder.root, "welfare.preferences_pb") }, Gson())
    }

    @Test
    fun savedWelfareProgressReadsBack() = runBlocking {
        repository.saveNoAds(WelfareNoAdsState(downloadTimes = 4, lastDownloadTime = 99L, claimTime = 1))
        repository.saveLoginFree(WelfareLoginFreeState(completeTimes = 2, claimTime = 1))
        repository.saveGameState(GameType.GAME2, WelfareGameState(completeTimes = 1, currentPlayTime = 30))
        repository.saveSkin(WelfareSkinState(claimed = true, skinId = "summer"))
        repository.saveRemainLoginFreeTimes(3)
        // The notification state is written through SaveNotificationSuspend inside an edit block
        // rather than through a repository save method.
        repository.dataStore.edit { SaveNotificationSuspend(repository, WelfareNotificationState(completed = true))(it) }

        assertEquals(WelfareNoAdsState(4, 99L, 1), repository.noAdsStateFlow().first())
        // The middle value reads 0 because only completeTimes and claimTime were saved.
        assertEquals(WelfareLoginFreeState(2, 0L, 1), repository.loginFreeStateFlow().first())
        assertEquals(30, repository.gameStateFlow(GameType.GAME2).first().currentPlayTime)
        // A game that was never saved reads as a default WelfareGameState, so states are kept per
        // GameType.
        assertEquals(WelfareGameState(), repository.gameStateFlow(GameType.GAME1).first())
        assertEquals("summer", repository.skinFlow().first().skinId)
        assertEquals(3, repository.remainLoginFreeTimesFlow().first())
        assertEquals(true, repository.notificationFlow().first().completed)
    }

    @Test
    fun emptyStoreReadsAsNothingDone() = runBlocking {
        assertEquals(WelfareNoAdsState(), repository.noAdsStateFlow().first())
        // With nothing stored, the remaining count is 0.
        assertEquals(0, repository.remainLoginFreeTimesFlow().first())
    }

    @Test
    fun aSecondStopWithoutAStartAddsNoPlayTime() = runBlocking {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // Set only when absent, because the manager is shared by every test in the process.
        if (RemoteConfigState.manager == null) RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        val games = WelfareManager.welfareRepository
        // Marks a start 30 seconds ago, half of the 60 seconds the game needs.
        games.saveGameState(GameType.GAME1, WelfareGameState(lastStartPlayTimeStamp = System.currentTimeMillis() - 30_000))
        val game = GameUIState(gameType = GameType.GAME1, needPlayTime = 60)
        // The first stop adds the 30 seconds since the start; the second finds no start left to
        // measure from.
        RecordGameStopCoroutine(game).invoke()
        RecordGameStopCoroutine(game).invoke()
        val state = games.gameStateFlow(GameType.GAME1).first()
        // 30 of the 60 seconds is not enough for a completion.
        assertEquals(0, state.completeTimes)
        assertEquals(30, state.currentPlayTime)
    }
}
