package app.dialog

import androidx.appcompat.app.AppCompatActivity
import app.download.AppUtil
import instagram.video.downloader.story.saver.ig.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The survey of a download's issues, as the download list opens it. */
@RunWith(RobolectricTestRunner::class)
class SurveyFeedbackDialogTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    /** Turning the screen while the survey shows recreates the host, which brings the survey back without its callback: it closes. */
    @Test
    fun turningTheScreenWhileTheSurveyShowsKeepsTheHost() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_AppCompat)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AppUtil.showDialogFragment(SurveyFeedbackDialog({ _, _ -> }, SurveyFeedbackDialog.surveyOptionsVideo), controller.get())
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is SurveyFeedbackDialog })
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val fragments = controller.get().supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.none { it is SurveyFeedbackDialog })
        controller.pause().stop().destroy()
    }
}
