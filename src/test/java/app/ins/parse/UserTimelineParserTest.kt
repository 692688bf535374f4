/*
 * Runs UserTimelineParser on saved profile pages. It reads the user object into a profile and
 * turns the timeline media into media items. It also stores the user id in UserIdCache and the
 * profile in InsProfileCache, both under the name it was given. setUp sets the app context and
 * starts FirebaseApp before each test, and the After hook restores the crash handler captured at
 * construction.
 */
package app.ins.parse

import app.ins.profile.InsProfileCache
import app.ins.profile.InsProfileRecord
import app.network3.UserIdCache
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserTimelineParserTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun aProfilePageGivesTheUsersProfileAndPostsAndRemembersTheUser() {
        val page = """{"data":{"user":{"id":"123","full_name":"Anna","profile_pic_url_hd":"https://p/hd.jpg","is_private":true,
            "edge_owner_to_timeline_media":{"page_info":{"has_next_page":false},"edges":[{"node":{"id":"1","shortcode":"AAA","is_video":false,"display_url":"https://d/1"}}]}}}}"""
        // The parser returns a general value, hence the cast. Each test uses its own name, so
        // entries in the shared caches don't mix between tests.
        val record = UserTimelineParser(0L, "anna_profile")(page) as InsProfileRecord
        val profile = record.profile!!
        assertEquals("Anna", profile.fullName)
        // profile_pic_url_hd is the picture used when it is present.
        assertEquals("https://p/hd.jpg", profile.profilePicUrl)
        assertEquals(true, profile.isPrivate)
        assertEquals(listOf("https://www.instagram.com/p/AAA/"), record.mediaItems!!.map { it.link })
        // Both caches are filled as a side effect, keyed by the name passed to the constructor.
        assertEquals("123", UserIdCache.userIds["anna_profile"])
        assertEquals("Anna", InsProfileCache.profiles["anna_profile"]!!.fullName)
    }

    @Test
    fun withoutAnHdPictureTheSmallOneIsShown() {
        // Only the small profile_pic_url exists, so it becomes the profile picture.
        val record = UserTimelineParser(0L, "small_pic")("""{"data":{"user":{"id":"9","profile_pic_url":"https://p/s.jpg"}}}""") as InsProfileRecord
        assertEquals("https://p/s.jpg", record.profile!!.profilePicUrl)
    }

    @Test
    fun aPageWithoutUserGivesAnEmptyRecord() {
        // data without a user yields a record with no profile and no media items, rather than an
        // exception.
        val record = UserTimelineParser(0L, "nobody")("""{"data":{}}""") as InsProfileRecord
        assertNull(record.profile)
        assertTrue(record.mediaItems.isNullOrEmpty())
    }
}
