/*
 * Runs ParseViewModel.parseLink with the home-click source on a real FragmentActivity and checks
 * what follows. A profile link starts the batch download activity with the user name as an extra.
 * A link of another site sets the invalid-url dialog flag in ParseStateHolder. setUp supplies the
 * app context, Firebase and a remote config manager before the activity is built. tearDown resets
 * the download state flag and the crash handler.
 */
package app.main

import androidx.fragment.app.FragmentActivity
import app.download4.TaskSource
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import app.state.ParseStateHolder
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity

/** Links typed on the home: a profile opens the batch page of that user, another site the invalid-link dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeLinkFeedbackTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // A remote config manager is put in place as App's start would, built over
        // ActiveTaskQuery(0) and PendingTaskQuery(0) as in the other tests that need one.
        RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        MainUiState.downloadState.value = false
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    @Test
    fun aProfileLinkOpensTheBatchPageOfThatUser() {
        ParseViewModel().parseLink(activity, "https://www.instagram.com/some.user_1/", TaskSource.HOME_CLICK)
        // Robolectric records started activities on the application's shadow, so the intent is
        // read there. The user name is the path segment without slashes, some.user_1.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BatchDownloadActivity::class.java.name, next.component?.className)
        assertEquals("some.user_1", next.getStringExtra(BatchDownloadActivity.EXTRA_USER_NAME))
    }

    @Test
    fun aLinkOfAnotherSiteShowsTheInvalidLinkDialog() {
        ParseViewModel().parseLink(activity, "https://example.org/watch/123", TaskSource.HOME_CLICK)
        assertTrue(ParseStateHolder.invalidUrlDialogVisible.value)
    }
}
