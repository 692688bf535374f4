/*
 * Starts the home and the launcher under Robolectric and checks that each part they set up is
 * reached. The more button's popup opens settings, a widget's extra opens batch download, and a
 * claimed reward raises the rating prompt. The launcher leaves the ad platform, the ids, the
 * questionnaires and the config in place. Each test builds its activity, lets the main looper run
 * through idle(), then reads the started intents or process-wide state. Some of that state
 * outlives a test in the same JVM, so tests that change it set it back before ending.
 */
package selnevia.instagram.video.downloader.photo.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.ads4.AdCenter
import app.aigc.LazyValueProvider
import app.download.EventAgent
import app.main.MainUiState
import app.main.WelfareViewModel
import app.unique.UniqueIdHelper
import config.ConfigStore
import instagram.video.downloader.story.saver.ig.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import questionnaire.QuestionnaireLoader
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/**
 * The parts that the launcher and the home start: the home's menu, the rating prompt, a widget's
 * page, the ad set-up, the ids and the questionnaires.
 */
@RunWith(RobolectricTestRunner::class)
class StartedPartsTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    /**
     * Moves the main looper's clock forward in 100 ms steps, with a 10 ms real pause after each so
     * background threads can post their results. idle(500) runs five steps, and a value that isn't
     * a multiple of 100 is rounded up: idle(250) runs three steps.
     */
    private fun idle(millis: Long) {
        // Frames come only as the clock moves, so the rating prompt's endless animation doesn't keep idleFor() busy.
        ShadowChoreographer.setPaused(true)
        var passed = 0L
        while (passed < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            passed += 100
        }
    }

    /**
     * Depth-first search from the given view for the first ImageView that has a click listener;
     * returns null when the tree has none.
     */
    private fun clickableImage(view: View): View? {
        if (view is ImageView && view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickableImage(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun homeMoreMenuOpensSettings() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        // The first clickable image in the window is tapped as the more button; the !! fails the
        // test if the tree has none, and operatePopup is then expected to be set.
        clickableImage(home.window.decorView)!!.performClick()
        val popup = home.operatePopup!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.llSettings).performClick()
        // Drains every intent the home started, in order, until nextStartedActivity returns null,
        // so the settings page is found even when other pages were started first; the list is the
        // failure message.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), SettingActivity::class.java.name in started)
    }

    @Test
    fun widgetCardOpensThePageItNames() {
        val app = RuntimeEnvironment.getApplication()
        // The extra a widget puts in its intent, naming the page that the home should open.
        val intent = Intent(app, MainActivity::class.java).putExtra("key_main_action", "action_batch_download")
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), BatchDownloadActivity::class.java.name in started)
    }

    @Test
    fun claimedAdFreeTimeShowsTheRatingPrompt() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Cleared first because the flag lives in MainUiState for the whole process, and an
        // earlier test may have left it true, which would pass the assertion without any claim.
        MainUiState.showRateDialog.value = false
        // Emits a claim on the home's activity-scoped WelfareViewModel; runBlocking waits only for
        // the emit, and idle(500) then lets the home react to it.
        runBlocking { ViewModelProvider(home)[WelfareViewModel::class.java].claimChannel.emit(true) }
        idle(500)
        assertTrue(MainUiState.showRateDialog.value)
        MainUiState.showRateDialog.value = false // a process-wide flag: the next tests' homes start without the prompt
    }

    @Test
    fun launcherSetsUpAdsIdsAndQuestionnaires() {
        // The realtime session is built once per process, at the first event: one logged before any App's start left none
        EventAgent.logger = EventAgent.provider
        // Writes the value straight into the lazy's backing field by reflection, so
        // EventAgent.analytics reports it as already made and its own initializer never runs.
        Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value").apply { isAccessible = true }.set(EventAgent.analytics, LazyValueProvider(1).invoke())
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        // Four seconds of looper time let the launcher's start-up work finish before its results
        // are read.
        idle(4000)
        assertNotNull(AdCenter.platform)
        assertTrue(UniqueIdHelper.deliveryState.value)
        assertNotNull(QuestionnaireLoader.instance)
        assertNotNull(ConfigStore.config.value)
    }
}
