/*
 * Checks the Facebook parser on a saved response. Items with no download URL are dropped. Each
 * video keeps its highest-quality rendition that has a URL, and the first wins a tie. The post id
 * is the link itself. Failures come back as code 4441 with a message and no data.
 */
package parse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FacebookParserTest {

    private val link = "https://www.facebook.com/watch/?v=1"

    @Test
    fun parsesSavedFbdResponseKeepingBestRendition() {
        // The top-quality rendition, 9, has an empty URL and is skipped. Two renditions share
        // quality 2, and the first, hd.mp4, wins. The image item has no URL at all and is dropped.
        val raw = """{"_mediaList":[
            {"id":"v1","type":"Video","thumbnailUrl":"https://t/1.jpg","dataList":[
              {"downloadUrl":"https://v/sd.mp4","qualityLevel":0},{"downloadUrl":"https://v/hd.mp4","qualityLevel":2},
              {"downloadUrl":"https://v/hd2.mp4","qualityLevel":2},{"downloadUrl":"","qualityLevel":9}]},
            {"id":"x","type":"image","dataList":[{"qualityLevel":3}]}],
          "userInfo":{"author":"Page","desc":"","avatarUrl":"https://a/p.jpg"}}"""
        val result = FacebookParser().parse(link, raw)
        // 2000 marks success.
        assertEquals(2000, result.code)
        val post = result.data!!
        val node = post.nodes!!.single()
        assertEquals("https://v/hd.mp4", node.mediaUrl)
        assertEquals(true, node.isVideo)
        assertEquals("v1", node.itemId)
        assertEquals(link, post.basicInfo!!.id)
        assertEquals("https://t/1.jpg", post.basicInfo!!.displayUrl)
        // The empty desc gives a null caption, not an empty one.
        assertNull(post.basicInfo!!.caption)
        assertEquals("Page", post.userProfile!!.userName)
    }

    @Test
    fun failuresBecomeCode4441() {
        // Without a media list key, the message is "no media list".
        assertEquals("no media list", FacebookParser().parse(link, """{"userInfo":{}}""").msg)
        // The list is also read under mediaList. Its only item has an empty URL, so no node is
        // left.
        assertEquals("no valid media nodes found", FacebookParser().parse(link, """{"mediaList":[{"dataList":[{"downloadUrl":""}]}]}""").msg)
        // Input that is not JSON still returns a result, with code 4441 and null data, instead of
        // throwing.
        val broken = FacebookParser().parse(link, "<html>")
        assertEquals(4441, broken.code)
        assertNull(broken.data)
    }
}
