/*
 * Feeds InstagramPostParser.parsePostJson saved convert responses and checks the post it builds.
 * Basic info comes from the first entry's meta, the profile carries the user name, and there is
 * one node per entry that has a usable URL. Both an array and a single object are accepted, while
 * blank, empty or non-JSON bodies give null.
 */
package app.ins.parse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InstagramPostParserTest {

    // A saved FastDL convert response: a carousel of a video and a photo.
    private val carousel = """[
      {"meta":{"shortcode":"C1abc","title":"hello","username":"some.user","taken_at":1700000000,"like_count":12,
               "dash_manifest":"<MPD mediaPresentationDuration=\"PT12.5S\">"},
       "thumb":"https://cdn/t0.jpg",
       "url":[{"url":"https://cdn/v-1080.mp4","type":"mp4","quality":1080,"subname":"1080p"},
              {"url":"https://cdn/v-720.mp4","ext":"MP4","quality":720}]},
      {"meta":{"shortcode":"C1abc"},"thumb":"https://cdn/t1.jpg",
       "url":[{"url":"https://cdn/p1.jpg","type":"jpg","quality":0}]}
    ]"""

    @Test
    fun parsesSavedCarouselResponseIntoDownloadableNodes() {
        val post = InstagramPostParser.parsePostJson(carousel)!!
        assertEquals("fastdl-convert", post.parseClient)
        assertEquals("C1abc", post.basicInfo!!.id)
        assertEquals("hello", post.basicInfo!!.caption)
        assertEquals(12L, post.basicInfo!!.starCount)
        // No comment count is in the response, so the field is -1.
        assertEquals(-1L, post.basicInfo!!.commentCount)
        assertEquals("some.user", post.userProfile!!.userName)
        val (video, photo) = post.nodes!!
        // A node's item id is the entry index, an underscore and the shortcode.
        assertEquals("0_C1abc", video.itemId)
        assertEquals(true, video.isVideo)
        // Of the two video candidates the lower quality is kept; "MP4" in ext counts as video.
        assertEquals("https://cdn/v-720.mp4", video.mediaUrl)
        // Quality 720 becomes "720P" and maps to the hd label.
        assertEquals("720P", video.quality)
        assertEquals("hd", video.qualityLabel)
        assertEquals("https://cdn/t0.jpg", video.displayUrl)
        // The manifest's PT12.5S, 12.5 seconds, becomes a duration of 13.
        assertEquals(13L, video.duration)
        assertEquals("1_C1abc", photo.itemId)
        // A photo node has an empty mediaUrl, carries its image URL as displayUrl and has no
        // quality label.
        assertEquals("", photo.mediaUrl)
        assertEquals("https://cdn/p1.jpg", photo.displayUrl)
        assertEquals("", photo.qualityLabel)
    }

    @Test
    fun acceptsSingleEntryObjectAndNumbersSlidesWithoutShortcode() {
        // A single object without meta has no shortcode, so the node id is slide_ plus its index
        // and basicInfo has no id.
        val post = InstagramPostParser.parsePostJson("""{"url":[{"url":"https://cdn/a.jpg","quality":480,"subname":"480"}]}""")!!
        val node = post.nodes!!.single()
        assertEquals("slide_0", node.itemId)
        assertEquals("480P", node.quality)
        // Quality 480 becomes "480P" with the sd label.
        assertEquals("sd", node.qualityLabel)
        assertNull(post.basicInfo!!.id)
    }

    @Test
    fun entryWithoutUsableUrlKeepsItsIndex() {
        // The first entry's url is the literal string "null", which counts as no URL. Only the
        // second entry yields a node, and it keeps index 1.
        val json = """[{"meta":{"shortcode":"X"},"url":[{"url":"null"}]},{"meta":{"shortcode":"X"},"url":[{"url":"https://cdn/b.jpg"}]}]"""
        assertEquals("1_X", InstagramPostParser.parsePostJson(json)!!.nodes!!.single().itemId)
    }

    @Test
    fun returnsNullForBlankEmptyOrMalformedBodies() {
        // Whitespace, an empty array, an entry with no URL candidates and HTML all give null.
        assertNull(InstagramPostParser.parsePostJson("  "))
        assertNull(InstagramPostParser.parsePostJson("[]"))
        assertNull(InstagramPostParser.parsePostJson("""{"url":[]}"""))
        assertNull(InstagramPostParser.parsePostJson("<html>"))
    }
}
