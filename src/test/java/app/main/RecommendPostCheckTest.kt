/*
 * Runs the recommend-post check end to end against a local HTTP server that answers the profile
 * info endpoint with one photo post. A finished download task is emitted on
 * DownloadManager.taskListFlow, and the test waits until profilesFlow holds its user. It then
 * calls checkRecommendPostForDownloadFinish and polls MainUiState.recommendPostState until it
 * shows, idling the main looper in between. PersonalTimelineLoader.apiHost points at the server
 * for the test and is set back, with the server stopped, in finally.
 */
package app.main

import android.os.Looper
import app.download3.DownloadManager
import app.download3.profilesFlow
import app.download4.DownloadTask
import app.paywall.model.ShowWithCoverUrl
import app.purchase.MediaInfo
import app.timeline.PersonalTimelineLoader
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendPostCheckTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun aFinishedDownloadOfAUserWithPostsShowsTheRecommendedPosts() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/users/web_profile_info/") { ex ->
            val reply = """{"data":{"user":{"id":"8","full_name":"Bella","edge_owner_to_timeline_media":{"page_info":{"has_next_page":false},
                "edges":[{"node":{"id":"1","shortcode":"B1","is_video":false,"display_url":"http://m/b1.jpg"}}]}}}}""".toByteArray()
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            PersonalTimelineLoader.apiHost = "http://127.0.0.1:${server.address.port}"
            // The state starts hidden with an empty cover, so only the check can turn show to
            // true.
            MainUiState.recommendPostState.value = ShowWithCoverUrl(false, "")
            // The user of the finished download, as the download list gives it.
            DownloadManager.taskListFlow.tryEmit(listOf(DownloadTask(
                MediaInfo("https://www.instagram.com/p/B0/", "bella_rec", "Bella", "8", null, "caption", null, 0L, 1L, "photo", 0L, null, 0, null, 0, null, true, 1, 1L, null))))
            // profilesFlow fills from the task list asynchronously; up to 50 waits of 50 ms, about
            // 2.5 s, give it time before the check runs.
            repeat(50) { if (profilesFlow.value.none { it.userName == "bella_rec" }) Thread.sleep(50) }
            runBlocking { checkRecommendPostForDownloadFinish("bella_rec") }
            // Each round moves the paused main looper ahead by 100 ms and sleeps 50 ms of real
            // time; once show is true the rounds do nothing.
            repeat(100) {
                if (!MainUiState.recommendPostState.value.show) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(50)
                }
            }
            // The expected cover is the display_url of the only edge in the server's reply.
            assertEquals(ShowWithCoverUrl(true, "http://m/b1.jpg"), MainUiState.recommendPostState.value)
        } finally {
            PersonalTimelineLoader.apiHost = "https://i.instagram.com"
            server.stop(0)
        }
    }
}
