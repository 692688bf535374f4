/*
 * Checks BrowserJsBridge's URL rules and BatchItemMapper.json's decoding on fixed inputs, with no
 * page loaded. A story URL yields the path segment after the user name, while a URL without it or
 * outside /stories/ gives null. Only a saved path ending in all-posts counts as the saved-posts
 * page. The two decoding tests check that an ad node inside a NodeWrapper keeps its id and that a
 * profile's pk reaches userId.
 */
package app.download2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The in-app browser's page rules, which pick the story to download and the saved-posts page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowserJsBridgeTest {

    @Test
    fun aStoryPageNamesItsStoryAndOtherPagesNone() {
        assertEquals("3312345678901234567", BrowserJsBridge.getStoryId("https://www.instagram.com/stories/some.user/3312345678901234567/"))
        // A story URL that stops at the user name has no id, and the result is null rather than an
        // empty string.
        assertNull(BrowserJsBridge.getStoryId("https://www.instagram.com/stories/some.user/"))
        assertNull(BrowserJsBridge.getStoryId("https://www.instagram.com/p/C1a2b3/"))
    }

    @Test
    fun onlyTheAllSavedPostsPageIsTheSavedPage() {
        assertTrue(BrowserJsBridge.isSavedPostsUrl("https://www.instagram.com/some.user/saved/all-posts/"))
        assertFalse(BrowserJsBridge.isSavedPostsUrl("https://www.instagram.com/some.user/saved/"))
    }

    @Test
    fun aTimelineAdKeepsItsId() {
        val edge = """{"node":{"ad":{"id":"ad1","global_position":3,"items":[],"tracking_token":"tt","ad_title":"Sponsored","label":"Ad"}}}"""
        // The ad also carries tracking_token, ad_title, label and an empty items list; decoding
        // succeeds with them present, and ad.id comes out as ad1.
        assertEquals("ad1", BatchItemMapper.json.decodeFromString(NodeWrapper.serializer(), edge).node.ad?.id)
    }

    @Test
    fun aUserKeepsItsPk() {
        // The JSON key is pk while the property read is userId, so the check covers the mapping
        // from one name to the other.
        val user = BatchItemMapper.json.decodeFromString(UserProfile.serializer(), """{"pk":"42","username":"bella"}""")
        assertEquals("42", user.userId)
    }
}
