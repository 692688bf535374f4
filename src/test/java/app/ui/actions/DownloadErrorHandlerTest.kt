/*
 * Checks which download errors DownloadErrorHandler.handleError claims. Storage full, a 403 link
 * and network errors return true and show UI; other errors and null return false and show nothing.
 * Each test builds a real FragmentActivity, and the main looper is idled after each call so that
 * posted dialogs are attached before the fragments are counted.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import java.io.IOException
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadErrorHandlerTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Both callbacks are empty; the tests check only the return value and the fragments added.
     */
    private fun handle(e: Exception?): Boolean {
        val handled = DownloadErrorHandler.handleError(e, activity, {}, {})
        ShadowLooper.idleMainLooper()
        return handled
    }

    @Test
    fun storageFullWinsOverAForbiddenLinkAndShowsOneDialog() {
        // The message matches both storage full and 403; storage full is chosen, and only one
        // dialog fragment is added.
        assertTrue(handle(IOException("write failed: ENOSPC (No space left on device) 403 Forbidden")))
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun expiredLinkIsKnownByItsMessage() {
        assertTrue(handle(IOException("HTTP 403 Forbidden")))
    }

    @Test
    fun networkErrorIsKnownByItsType() {
        // Recognised by the exception class, since the message names no code.
        assertTrue(handle(SocketTimeoutException("timeout")))
    }

    @Test
    fun otherErrorsAreLeftToTheCaller() {
        // A 500 is none of the handled kinds.
        assertFalse(handle(IOException("HTTP 500")))
        assertFalse(handle(null))
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }
}
