/*
 * Checks that TimelineEdgeParser.parseTimelineEdges fills an InsProfileRecord from one page of a
 * profile timeline. The next-page cursor goes into caption, and each edge becomes a media item
 * with a post link, a like count and its slides. The record's profile is set first, because the
 * slides are expected to carry it as their owner.
 */
package app.ins.parse

import app.ins.profile.InsProfileRecord
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class TimelineEdgeParserTest {

    @Test
    fun parsesProfileTimelinePageWithCarouselAndCursor() {
        val page = JSONObject("""{"page_info":{"has_next_page":true,"end_cursor":"CUR"},"edges":[
          {"node":{"id":"1","shortcode":"AAA","display_url":"https://d/1","is_video":false,"edge_media_preview_like":{"count":5},"taken_at_timestamp":1700000000,
            "edge_sidecar_to_children":{"edges":[{"node":{"id":"1a","is_video":true,"video_url":"https://v/1a.mp4","display_url":"https://d/1a"}},
                                                 {"node":{"id":"1b","is_video":false,"display_url":"https://d/1b"}}]}}},
          {"node":{"id":"2","shortcode":"BBB","is_video":true,"video_url":"https://v/2.mp4","display_url":"https://d/2"}}]}""")
        val owner = InsUserProfile(userName = "owner")
        val record = InsProfileRecord().apply { profile = owner }
        TimelineEdgeParser.parseTimelineEdges(page, record)

        // has_next_page is true, so end_cursor is stored in caption.
        assertEquals("CUR", record.caption)
        val (carousel, single) = record.mediaItems!!
        // The link is built from the edge's shortcode.
        assertEquals("https://www.instagram.com/p/AAA/", carousel.link)
        assertEquals("5", carousel.likes)
        val slides = carousel.post!!.nodes!!
        // The video child keeps its video_url, while the photo child has a null mediaUrl.
        assertEquals(listOf("https://v/1a.mp4", null), slides.map { it.mediaUrl })
        assertEquals(owner, slides[0].owner)
        assertEquals(5L, carousel.post!!.basicInfo!!.starCount)
        // The second edge has no edge_media_preview_like, so its likes read "0".
        assertEquals("0", single.likes)
        assertEquals("https://v/2.mp4", single.post!!.nodes!!.single().mediaUrl)
    }

    @Test
    fun lastPageKeepsCursorAndEmptiesItems() {
        val record = InsProfileRecord().apply { caption = "OLD" }
        TimelineEdgeParser.parseTimelineEdges(JSONObject("""{"page_info":{"has_next_page":false}}"""), record)
        // With no next page the old caption is kept, and a page without edges yields an empty list
        // rather than null.
        assertEquals("OLD", record.caption)
        assertEquals(emptyList<Any>(), record.mediaItems)
    }
}
