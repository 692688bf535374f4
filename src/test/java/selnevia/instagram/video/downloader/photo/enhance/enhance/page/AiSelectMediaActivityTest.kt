/*
 * Checks how AiSelectMediaActivity.launchForTask sends a downloaded post on to an enhancer. A
 * plain host activity launches it, and the test reads the next intent recorded on the host's
 * shadow. The link helper builds a LinkInfo of one media type with a given local URI; the enhance
 * helper wraps the links in a DownloadTask for a video post. The cases are a post with a photo and
 * a video, a single video, several photos, and a video with no local copy.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.app.Activity
import app.download4.DownloadTask
import app.purchase.MediaInfo
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.synerix.android.downloads.db.LinkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AiSelectMediaActivityTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun link(type: String, localUri: String?) = LinkInfo("https://cdn/$localUri", "post", "https://cdn/$localUri", type, localUri, null, null, null, 5L, "a", "t", 0, null, null)

    private fun enhance(vararg links: LinkInfo) = AiSelectMediaActivity.launchForTask(activity, "history",
        DownloadTask(MediaInfo("post", "anna", "Anna", "1", null, null, null, 10L, 20L, "video", 0L, null, 0, null, 0, null, true, 1, 30L, null), arrayListOf(*links)))

    /**
     * Returns null when nothing was started, which the last test relies on.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity

    @Test
    fun aPostWithOnePhotoOpensThePhotoEnhancerOnIt() {
        // With a photo and a video, the photo enhancer must open on the photo's local URI.
        enhance(link("photo", "content://1"), link("video", "content://2"))
        val intent = opened()
        assertEquals(PhotoEnhanceActivity::class.java.name, intent.component!!.className)
        assertEquals("content://1", intent.getStringExtra("image_path_key"))
    }

    @Test
    fun aPostWithOneVideoOpensTheVideoEnhancerOnIt() {
        enhance(link("video", "content://2"))
        val intent = opened()
        assertEquals(VideoEnhanceActivity::class.java.name, intent.component!!.className)
        assertEquals("content://2", intent.getStringExtra("video_uri_key"))
    }

    @Test
    fun aPostWithSeveralMediaOpensThePickerOnThePost() {
        // Two photos open the picker itself, not an enhancer, with "post" as its source extra.
        enhance(link("photo", "content://1"), link("photo", "content://3"))
        val intent = opened()
        assertEquals(AiSelectMediaActivity::class.java.name, intent.component!!.className)
        assertEquals("post", intent.getStringExtra(AiSelectMediaActivity.SOURCE_KEY))
    }

    @Test
    fun aSingleVideoNotSavedLocallyOpensNothing() {
        // The only media is a video whose local URI is null, so no activity may be started.
        enhance(link("video", null))
        assertNull(opened())
    }
}
