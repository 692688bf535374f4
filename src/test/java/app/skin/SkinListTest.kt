/*
 * Checks, under Robolectric, how the skin gallery's flow turns a raw skin config list into the
 * list it shows: skins with empty images are dropped, free skins come before VIP ones, and only
 * free skins are usable by an unpaid user. The test writes straight into
 * AppDispatchers.skinConfigList and reads AppDispatchers.skinConfigFlow, so it resets that
 * process-wide state after each test.
 */
package app.skin

import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.themes.config.SkinConfig
import selnevia.instagram.video.downloader.photo.themes.config.SkinRes

/** The skin gallery's list (ThemeSkinViewModel.uiState is AppDispatchers.skinConfigFlow). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SkinListTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        // Clears the process-wide list so that a later test's flow does not start from these three
        // skins.
        AppDispatchers.skinConfigList.value = null
    }

    /**
     * All four image URLs are set, so a skin given these passes the image check; SkinRes() with no
     * arguments gives a skin with none.
     */
    private val images = SkinRes(homeBg = "https://cdn.example/h.jpg", downloadBg = "https://cdn.example/d.jpg", previewSmall = "https://cdn.example/s.jpg", previewBig = "https://cdn.example/b.jpg")

    @Test
    fun anUnpaidUserSeesFreeSkinsUsableFirstAndVipSkinsLockedWhileSkinsWithoutImagesAreLeftOut() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // Installs a process-wide remote config manager whose two queries are built with 0, before
        // the flow is read.
        RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        AppDispatchers.skinConfigList.value = listOf(
            SkinConfig(skinId = "galaxy", skinType = "vip", skinRes = images),
            SkinConfig(skinId = "broken", skinType = "free", skinRes = SkinRes()),
            SkinConfig(skinId = "meadow", skinType = "free", skinRes = images),
        )
        // Skips any empty emissions and takes the first filled list; the ten-second timeout makes
        // the test fail instead of hang if the list never fills.
        val skins = withTimeout(10_000) { AppDispatchers.skinConfigFlow.first { it.isNotEmpty() } }
        // Expected: meadow (free, usable) first, then galaxy (vip, locked); broken is absent even
        // though it is free, because its SkinRes holds no images.
        assertEquals(listOf("meadow" to true, "galaxy" to false), skins.map { it.skinId to it.freeForUse })
    }
}
