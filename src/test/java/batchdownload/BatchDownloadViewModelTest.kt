/*
 * Runs the batch download view model against a local HTTP server that stands in for the profile
 * endpoint. The server answers one username with a single page of two posts, one photo and one
 * video. The loader's host, a process-wide field, is pointed at the server and put back in the
 * finally block. The test polls the view model's state until items arrive, then compares their
 * media types.
 */
package batchdownload

import android.os.Looper
import app.batchdownload.DownloadSource
import app.timeline.PersonalTimelineLoader
import app.batchdownload.MediaType2
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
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
class BatchDownloadViewModelTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Runs after each test, putting back the crash handler that Firebase's start replaced for the
     * whole JVM.
     */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun theBatchPageShowsTheUsersPostsFromTheTimelineHost() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, read back below from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/users/web_profile_info/") { ex ->
            if (ex.requestURI.query != "username=anna_batch") return@createContext ex.run { sendResponseHeaders(404, -1); close() }
            // has_next_page false ends loading after this page. One edge is a photo and one is a
            // video with its own video_url.
            val reply = """{"data":{"user":{"id":"7","full_name":"Anna","profile_pic_url":"http://p/a.jpg","edge_owner_to_timeline_media":
                {"page_info":{"has_next_page":false,"end_cursor":null},"edges":[
                {"node":{"id":"1","shortcode":"P1","is_video":false,"display_url":"http://m/1.jpg"}},
                {"node":{"id":"2","shortcode":"P2","is_video":true,"display_url":"http://m/2.jpg","video_url":"http://m/2.mp4"}}]}}}}""".toByteArray()
            // The exact length is sent before the body is written and closed.
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            // The loader's host is shared by the whole process, so the finally block below
            // restores it even when an assertion fails.
            PersonalTimelineLoader.apiHost = "http://127.0.0.1:${server.address.port}"
            val viewModel = BatchDownloadViewModel("anna_batch", DownloadSource.UNKNOWN)
            var items = viewModel.mediaItemsState.value
            // Polls up to 100 rounds. Once items arrive, the remaining rounds do nothing.
            repeat(100) {
                if (items.isEmpty()) {
                    // Idling the main looper delivers posted state updates. The real sleep gives
                    // the background network threads time to finish.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(50)
                    items = viewModel.mediaItemsState.value
                }
            }
            // Sorting removes any dependence on arrival order. Enums sort by declaration order.
            assertEquals(listOf(MediaType2.SINGLE_IMAGE, MediaType2.VIDEO), items.map { it.mediaType }.sorted())
        } finally {
            PersonalTimelineLoader.apiHost = "https://i.instagram.com"
            server.stop(0)
        }
    }
}
