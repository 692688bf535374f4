/*
 * Taps the retry button of a failed download's grid cell and expects exactly one more fragment in
 * the activity, the link-expired dialog. The task is marked FAIL and carries an IOException whose
 * message reads HTTP 403 Forbidden. The shared state the cell reads, RemoteConfigState.manager and
 * App.instance, is set by hand because the configured test Application runs none of the app's
 * start. The cell is inflated and wrapped in a TaskGridViewHolder directly, without a list.
 */
package app.download.view

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import databinding.ItemDownloadGridBinding
import androidx.appcompat.app.AppCompatActivity
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import click.throttle.ThemeUtils
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import instagram.video.downloader.story.saver.ig.R
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import selnevia.instagram.video.downloader.photo.app.App

/** The retry of a download in the list: an expired link is told in its own dialog, not downloaded again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskRetryErrorTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun retryOfAnExpiredLinkShowsTheLinkExpiredDialog() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.Theme_AppCompat)
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        // Gives RemoteConfigState a manager before any view or holder is built.
        RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        // App.instance: an App over this Application, whose onCreate (the start) doesn't run.
        App.instance = App().also { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This failed task with a 403 error is the case the retry must report as expired.
        val task = DownloadTask(
            MediaInfo("https://www.instagram.com/p/C1a2b3c4d5e/", "user", "User", "1", null, "caption", null, 10L, 1L, "video", 0L, null, 0, null, 0, null, true, 1, 30L, null),
        ).apply { downloadStatus = DownloadStatus.FAIL; error = IOException("HTTP 403 Forbidden") }
        // The list's grid cell of that task, as the list's adapter makes it.
        val cell = ItemDownloadGridBinding.inflate(LayoutInflater.from(activity), activity.findViewById(android.R.id.content), false).root
        // The holder receives the task through taskVO, and its callbacks are empty lambdas.
        val holder = TaskGridViewHolder(cell, activity, "all", {}, {}, {}, null, null).apply { taskVO = task }
        // The fragment count is taken before the tap, so the assert checks that exactly one
        // fragment was added.
        val before = activity.supportFragmentManager.fragments.size
        // The cell's clicks are throttled against the last click anywhere (a static time, which earlier tests may have set).
        ThemeUtils.lastTimestamp = 0L
        // Moves the clock forward one second so the tap falls outside the throttle window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        holder.btnRetry.performClick()
        // Runs the posted fragment transaction so the new fragment is counted.
        ShadowLooper.idleMainLooper()
        assertEquals(before + 1, activity.supportFragmentManager.fragments.size)
    }
}
