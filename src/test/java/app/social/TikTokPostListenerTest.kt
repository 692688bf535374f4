/*
 * Feeds TikTokPostListener completed Play services Tasks and reads what it writes into shared Ref
 * holders and a latch. A success carries a map shaped like a parse function's output, with a
 * mediaList of typed entries, and a failure carries an exception. Each test builds a fresh
 * listener over these per-instance refs, and JUnit makes a new test instance for every test, so no
 * result carries over.
 */
package app.social

import com.google.android.gms.tasks.Tasks
import com.synerix.android.ump.tiktok.model.TikTokPostData
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TikTokPostListenerTest {

    /**
     * The listener writes its output into these refs instead of returning it: data stays null on
     * failure, and msg holds the error text.
     */
    private val data = Ref.ObjectRef<TikTokPostData?>()
    private val code = Ref.ObjectRef<Any?>()
    private val msg = Ref.ObjectRef<String?>()
    /**
     * Counts down from 1 when the listener finishes, on success and on failure alike, so a caller
     * waiting on it wakes in both cases.
     */
    private val latch = CountDownLatch(1)

    @Test
    fun readsParseFunctionResultIntoPostData() {
        val result = mapOf(
            "awemeId" to "73", "nickname" to "Nick", "uniqueId" to "nick1", "cover" to "https://c/cover.jpg",
            "requestHeaders" to "{\"Referer\":\"r\"}",
            "mediaList" to listOf(
                mapOf("mediaType" to "image", "contentUrl" to "https://i/1.jpg"),
                mapOf("mediaType" to "image", "contentUrl" to "https://i/2.jpg"),
                mapOf("mediaType" to "audio", "contentUrl" to "https://a/m.mp3", "contentTitle" to "Song"),
            ),
        )
        TikTokPostListener(data, code, msg, latch).onComplete(Tasks.forResult<Any>(result))
        val post = data.element!!
        assertEquals(0L, latch.count)
        // Two image entries make an image post.
        assertEquals("image_no_water", post.mediaType)
        assertEquals(listOf("https://i/1.jpg", "https://i/2.jpg"), post.images)
        // The cover is the last image's URL, not the result's cover field, while the image list
        // keeps the entries' order.
        assertEquals("https://i/2.jpg", post.coverUrl)
        // The audio entry supplies the music URL and title and is not counted among the images.
        assertEquals("https://a/m.mp3", post.musicUrl)
        assertEquals("Song", post.musicName)
        // authorUId comes from uniqueId, not from nickname.
        assertEquals("nick1", post.authorUId)
        // The header JSON string is passed through unchanged.
        assertEquals("{\"Referer\":\"r\"}", post.videoHeader)
    }

    @Test
    fun videoPostKeepsCoverField() {
        val result = mapOf("cover" to "https://c/cover.jpg", "mediaList" to listOf(mapOf("mediaType" to "video", "contentUrl" to "https://v/1.mp4")))
        TikTokPostListener(data, code, msg, latch).onComplete(Tasks.forResult<Any>(result))
        assertEquals("video_no_water", data.element!!.mediaType)
        // With a video entry, the result's own cover field is kept as the cover.
        assertEquals("https://c/cover.jpg", data.element!!.coverUrl)
    }

    @Test
    fun failedCallReportsCauseAndStillCountsDown() {
        TikTokPostListener(data, code, msg, latch).onComplete(Tasks.forException<Any>(IllegalStateException("boom")))
        assertNull(data.element)
        // For an IllegalStateException the code part is other, followed by the exception's
        // message.
        assertEquals("code=other,msg=boom", msg.element)
        assertEquals(0L, latch.count)
    }
}
