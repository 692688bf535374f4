/*
 * Covers the validity rules, the media summary and the high-definition pick of a parsed post.
 * Media from ordinary parsing needs a music URL and both request headers. A spider-sourced post
 * skips the header rule. The high-definition pick looks for a download larger than the post's own
 * size.
 */
package com.synerix.android.ump.tiktok.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TikTokPostDataTest {

    @Test
    fun mediaNeedsMusicAndHeadersUnlessFromSpider() {
        val post = TikTokPostData().apply {
            noWaterMarkerVideoUrl = "https://v/1.mp4"
            musicUrl = "https://a/1.mp3"
            videoHeader = "{}"
        }
        // Music is present, but with the video header set and no audio header set, the post is
        // invalid.
        assertFalse(post.isMediaValid())
        post.audioHeader = "{}"
        assertTrue(post.isMediaValid())
        post.musicUrl = null
        // Both headers are set, yet without a music URL the post is invalid again.
        assertFalse(post.isMediaValid())
        val spider = TikTokPostData().apply { images = listOf("https://i/1.jpg"); musicUrl = "m"; parseSource = "spider" }
        // Images with music and no headers are valid when the parse source is the spider.
        assertTrue(spider.isMediaValid())
    }

    @Test
    fun mediaDetailListsVideoImagesMusic() {
        // A watermarked video plus music gives "VM". Images alone give "I", and an empty post
        // gives "".
        assertEquals("VM", TikTokPostData().apply { waterMarkVideoUrl = "w"; musicUrl = "m" }.getMediaDetail())
        assertEquals("I", TikTokPostData().apply { images = listOf("i") }.getMediaDetail())
        assertEquals("", TikTokPostData().getMediaDetail())
    }

    @Test
    fun fhdVideoOnlyWhenLargerThanThePost() {
        val post = TikTokPostData().apply { width = 720; height = 1280 }
        // With no download list, there is nothing to pick.
        assertNull(post.findFHDParseVideo())
        post.downloadVideoList = listOf(video(720, 1280), video(1080, 1920), video(1920, 1080))
        // For a 720x1280 post, the 1080x1920 entry is returned.
        assertEquals(1080, post.findFHDParseVideo()!!.width)
        post.downloadVideoList = listOf(video(720, 1280))
        // A download no larger than the post is not counted as high definition.
        assertNull(post.findFHDParseVideo())
    }

    private fun video(w: Int, h: Int) = ParseVideo("https://v/${w}x$h.mp4", w, h)
}
