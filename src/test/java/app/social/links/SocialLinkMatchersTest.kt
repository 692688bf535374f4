/*
 * Checks the per-platform URL matcher classes, each called as a function on a string and returning
 * whether it matches.
 */
package app.social.links

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SocialLinkMatchersTest {

    @Test
    fun recognisesTheOtherPlatformsLinks() {
        assertTrue(FacebookUrlMatcher()("https://m.facebook.com/watch/?v=123"))
        assertTrue(FacebookUrlMatcher()("fb.watch/abc/"))
        // Surrounding spaces are tolerated.
        assertTrue(TikTokUrlMatcher()(" https://vm.tiktok.com/ZM123/ "))
        assertTrue(PinterestUrlMatcher()("https://pin.it/abc"))
        // A platform host that appears only inside another site's query does not count.
        assertFalse(TikTokUrlMatcher()("https://example.com/?u=tiktok.com/x"))
    }

    @Test
    fun profilePagesExcludePostPaths() {
        assertTrue(InstagramProfileMatcher()("https://www.instagram.com/some.user/?hl=en"))
        // Query strings on a profile are allowed, but post paths such as /p/ are not profiles.
        assertFalse(InstagramProfileMatcher()("https://www.instagram.com/p/C1a2b3/"))
        assertTrue(TikTokProfileMatcher()("https://www.tiktok.com/@some.user"))
        // Any path below @user, such as a video, is not a profile.
        assertFalse(TikTokProfileMatcher()("https://www.tiktok.com/@some.user/video/123"))
        assertTrue(WhatsAppProfileMatcher()("https://wa.me/15551234567"))
    }
}
