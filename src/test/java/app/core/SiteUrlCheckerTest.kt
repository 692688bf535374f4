/*
 * Checks SiteUrlChecker.isKnownSiteUrl against sample links. Post, reel, story and profile paths
 * on the site's host are accepted, with or without www and with query strings, while another host
 * or plain text is refused.
 */
package app.core

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SiteUrlCheckerTest {

    @Test
    fun knowsPostReelStoryAndProfileLinksOnly() {
        assertTrue(SiteUrlChecker.isKnownSiteUrl("https://www.instagram.com/p/C1a2b3c4d5e/"))
        assertTrue(SiteUrlChecker.isKnownSiteUrl("https://www.instagram.com/reel/C1a2b3c4d5e/?igsh=abc"))
        assertTrue(SiteUrlChecker.isKnownSiteUrl("https://instagram.com/stories/some.user/3312345678901234567"))
        assertTrue(SiteUrlChecker.isKnownSiteUrl("https://www.instagram.com/some.user/"))
        // This is the same post path on another host, so the host decides and the path does not.
        assertFalse(SiteUrlChecker.isKnownSiteUrl("https://example.com/p/C1a2b3c4d5e/"))
        assertFalse(SiteUrlChecker.isKnownSiteUrl("just some text"))
    }
}
