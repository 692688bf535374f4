/*
 * Checks InstagramStoriesParser.parseStoriesJson on a saved stories response. Each item of result
 * becomes a node, and the first item supplies the post's id, cover and owner. Wrapped URLs are
 * preferred over plain ones. A result with no items, a body without result, or non-JSON gives
 * null.
 */
package app.ins.parse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InstagramStoriesParserTest {

    @Test
    fun parsesSavedStoriesResponse() {
        val json = """{"result":[
          {"pk":"111","taken_at":1700000000,
           "user":{"id":"9","username":"u","full_name":"U U","profile_pic_url":"https://p/plain","profile_pic_url_wrapped":"https://p/wrapped","is_private":true},
           "image_versions2":{"candidates":[{"width":720,"height":1280,"url":"https://i/small"},{"width":1080,"height":1920,"url_wrapped":"https://i/big"}]},
           "video_versions":[{"width":1080,"height":1920,"url":"https://v/big.mp4"},{"width":480,"height":854,"url":"https://v/small.mp4"}]},
          {"pk":"222","image_versions2":{"candidates":[{"url":"https://i/only"}]}}
        ]}"""
        // Item 111's largest image candidate, 1080 by 1920, has only url_wrapped, and that becomes
        // displayUrl. The profile picture likewise takes the wrapped URL over the plain one.
        val post = InstagramStoriesParser.parseStoriesJson(json)!!
        assertEquals("fastdl-stories", post.parseClient)
        assertEquals("111", post.basicInfo!!.id)
        assertEquals("https://i/big", post.basicInfo!!.displayUrl)
        assertEquals("https://p/wrapped", post.userProfile!!.profilePicUrl)
        assertEquals(true, post.userProfile!!.isPrivate)
        val (video, photo) = post.nodes!!
        assertEquals(true, video.isVideo)
        // Of the two video versions the 1080 by 1920 one is kept over the 480 by 854 one.
        assertEquals("https://v/big.mp4", video.mediaUrl)
        assertEquals(false, photo.isVideo)
        // Item 222 has no video_versions, so it is a photo with an empty mediaUrl.
        assertEquals("", photo.mediaUrl)
        assertEquals("https://i/only", photo.displayUrl)
    }

    @Test
    fun bestCandidateWithoutUrlGivesNoUrl() {
        // The 20 by 20 candidate wins by size even though it has no URL, so displayUrl is null
        // instead of falling back to the 10 by 10 one.
        val json = """{"result":[{"pk":"1","image_versions2":{"candidates":[{"width":10,"height":10,"url":"https://i/s"},{"width":20,"height":20}]}}]}"""
        assertNull(InstagramStoriesParser.parseStoriesJson(json)!!.nodes!!.single().displayUrl)
    }

    @Test
    fun returnsNullWithoutResultItems() {
        assertNull(InstagramStoriesParser.parseStoriesJson("""{"result":[]}"""))
        assertNull(InstagramStoriesParser.parseStoriesJson("""{"status":"ok"}"""))
        assertNull(InstagramStoriesParser.parseStoriesJson("not json"))
    }
}
