/*
 * Checks that QABean.getQAList reads its FAQ list from the Remote Config key qa_list. The defaults
 * are first set to a valid JSON array and then to malformed JSON: the list must be the one parsed
 * entry, and then empty. Firebase is started on the test application, and the crash handler found
 * before it is restored after the test.
 */
package selnevia.instagram.video.downloader.photo.data

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QABeanTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun theFaqListComesFromRemoteConfigAndABrokenOneShowsNothing() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("qa_list" to """[{"question":"Why did it fail?","answer":"Log in first."}]"""))
        // One JSON object with question and answer gives one QABean with the same two strings.
        assertEquals(listOf(QABean("Why did it fail?", "Log in first.")), QABean.getQAList(app, "setting"))
        // Replacing the default with text that cannot be parsed must give an empty list, not an
        // exception.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("qa_list" to "[{broken"))
        assertTrue(QABean.getQAList(app, "setting").isEmpty())
    }
}
