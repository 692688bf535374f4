/*
 * Checks which URL the Pinterest parser puts in each node's display field: the thumbnail for a
 * video, and the full resource URL for a photo.
 */
package parse

import org.junit.Assert.assertEquals
import org.junit.Test

class PinterestParserTest {

    @Test
    fun photoIsDownloadedFromItsImageAndVideoShowsTheThumbnail() {
        val raw = """{"author":"pinner","variants":[
            {"entity":{"mediaType":"video","resourceUrl":"https://v/pin.mp4","thumbnailUrl":"https://t/pin.jpg"}},
            {"entity":{"mediaType":"image","resourceUrl":"https://i/pin-full.jpg"}}]}"""
        // The nodes keep the order of the variants: the video first, then the photo.
        val nodes = PinterestParser().parse("https://www.pinterest.com/pin/1/", raw).data!!.nodes!!
        // A video node shows its thumbnail.
        assertEquals("https://t/pin.jpg", nodes[0].displayUrl)
        // DownloaderSettings downloads a photo node from its displayUrl.
        assertEquals("https://i/pin-full.jpg", nodes[1].displayUrl)
    }
}
