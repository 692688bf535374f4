/*
 * Runs the resume-time clipboard check with different clipboard text and reads whether it set
 * MainUiState.showUpdateDialog, the flag that opens the download guide. Before each test, setUp
 * readies the app context, Firebase, the window manager's App and a default window rule for the
 * guide, then clears the flag. tearDown clears the flag again and puts back the JVM crash handler.
 * Each test writes the clipboard, then runs checkDialogOnResume inside runBlocking so its result
 * is in place when asserted.
 */
package app.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import app.windowconfig.WindowConfigs
import app.windowcontrol.WindowControlManager
import com.android.now.appcontext.AppContextHolder
import com.android.now.windowcontrol.model.WindowShowConfig
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.app.App

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClipboardLinkCheckTaskTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // As App's start: the window manager gets the App, and the remote config gives the guide's window rule.
        WindowControlManager.app = App().also { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app) }
        // A default WindowShowConfig lets the guide show; the third test swaps in enable = false
        // under the same key.
        WindowControlManager.configs[WindowConfigs.guide.key] = WindowShowConfig()
        // The flag is shared static state, so it is reset before and after each test, or one
        // test's dialog would leak into the next.
        MainUiState.showUpdateDialog.value = false
    }

    @After
    fun tearDown() {
        MainUiState.showUpdateDialog.value = false
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /**
     * runBlocking makes the suspending check finish before the caller reads the flag.
     */
    private fun resumeWithClipboard(text: String) = runBlocking {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))
        ClipboardLinkCheckTask(DialogControlViewModel()).checkDialogOnResume()
    }

    @Test
    fun textThatIsNoLinkOpensTheDownloadGuide() {
        resumeWithClipboard("hello")
        assertTrue(MainUiState.showUpdateDialog.value)
    }

    @Test
    fun aCopiedPostLinkLeavesTheGuideClosed() {
        resumeWithClipboard("https://www.instagram.com/p/C1a2b3c4d5e/")
        assertFalse(MainUiState.showUpdateDialog.value)
    }

    @Test
    fun aGuideSwitchedOffByRemoteConfigStaysClosed() {
        WindowControlManager.configs[WindowConfigs.guide.key] = WindowShowConfig(enable = false)
        resumeWithClipboard("hello")
        assertFalse(MainUiState.showUpdateDialog.value)
    }
}
