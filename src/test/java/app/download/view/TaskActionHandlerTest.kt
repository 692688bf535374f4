/*
 * Checks what TaskActionHandler does when invoked with a download. A photo starts
 * SetPhotoWallpaperActivity. An audio becomes the default ringtone when the app may write system
 * settings, and otherwise a SystemPermissionDialog is shown and nothing is written. The handler is
 * built from an activity and a DownloadListFragment attached to it. Each test builds a task whose
 * single LinkInfo carries a local content URI and calls the handler like a function. The
 * permission is faked through the AppOpsManager shadow, by setting the WRITE_SETTINGS mode for
 * this process's uid and package.
 */
package app.download.view

import android.app.AppOpsManager
import android.media.RingtoneManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.download4.DownloadTask
import app.dialog.SystemPermissionDialog
import app.purchase.MediaInfo
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.synerix.android.downloads.db.LinkInfo
import instagram.video.downloader.story.saver.ig.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskActionHandlerTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    private lateinit var activity: AppCompatActivity
    private lateinit var action: TaskActionHandler

    /**
     * The type appears in both MediaInfo and LinkInfo, and localUri goes into the LinkInfo as the
     * content URI the handler acts on.
     */
    private fun task(type: String, localUri: String) = DownloadTask(
        MediaInfo("post", "user", "User", "1", null, "caption", null, 10L, 20L, type, 0L, null, 0, null, 0, null, true, 1, 30L, null),
        arrayListOf(LinkInfo("https://cdn/1", "post", "https://cdn/1", type, localUri, null, null, null, 5L, "a", "t", 0, null, null)),
    )

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.Theme_AppCompat)
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = DownloadListFragment("all")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The handler is built after commitNow, so the page it receives is already attached.
        action = TaskActionHandler(activity, page)
    }

    @Test
    fun aPhotoOpensTheWallpaperPage() {
        action(task("photo", "content://media/external/images/1"))
        // nextStartedActivity is the intent the shadow recorded, and only its target class is
        // compared.
        assertEquals(SetPhotoWallpaperActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAudioBecomesTheRingtoneWhenSettingsMayBeWritten() {
        val app = RuntimeEnvironment.getApplication()
        // MODE_ALLOWED for OPSTR_WRITE_SETTINGS grants this app permission to write system
        // settings.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        action(task("audio", "content://media/external/audio/1"))
        // The ringtone read back equals the audio's content URI, so the handler wrote it.
        assertEquals(Uri.parse("content://media/external/audio/1"), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun withoutTheSettingsPermissionTheRingtoneWaitsForTheUsersGrant() {
        val app = RuntimeEnvironment.getApplication()
        // MODE_ERRORED makes the same permission check refuse.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        action(task("audio", "content://media/external/audio/1"))
        // Runs the posted dialog show before the checks.
        ShadowLooper.idleMainLooper()
        // The ringtone stays unset because nothing was written.
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        assertTrue(ShadowDialog.getLatestDialog() is SystemPermissionDialog)
    }
}
