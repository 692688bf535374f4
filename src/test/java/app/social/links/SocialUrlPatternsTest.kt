/*
 * Checks the Instagram URL predicates of SocialUrlPatterns, which tell profiles, stories, reels,
 * posts and ig.me share links apart. Each predicate returns a Boolean for a string, and
 * isProfileOrStoryUrl also accepts null.
 */
package app.social.links

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SocialUrlPatternsTest {

    @Test
    fun storyAndReelLinksCountAsProfileOrStory() {
        assertTrue(SocialUrlPatterns.isProfileOrStoryUrl("https://www.instagram.com/stories/some.user/3312345678901234567?igsh=x"))
        // The plural /reels/ path counts as profile-or-story, while the singular /reel/ counts as
        // a post further down.
        assertTrue(SocialUrlPatterns.isProfileOrStoryUrl("https://instagram.com/reels/C1a2b3/"))
        assertFalse(SocialUrlPatterns.isProfileOrStoryUrl("https://www.instagram.com/p/C1a2b3/"))
        // Null gives false rather than an exception.
        assertFalse(SocialUrlPatterns.isProfileOrStoryUrl(null))
    }

    @Test
    fun profileNeedsTrailingSlashOrShareQuery() {
        assertTrue(SocialUrlPatterns.isProfileUrl("https://www.instagram.com/some.user/"))
        assertTrue(SocialUrlPatterns.isProfileUrl("https://www.instagram.com/some.user/?utm_source=ig_web_button_share_sheet"))
        // A bare username path with neither a trailing slash nor a share query is rejected.
        assertFalse(SocialUrlPatterns.isProfileUrl("https://www.instagram.com/some.user"))
    }

    @Test
    fun postReelAndTvLinksWithOrWithoutShareQuery() {
        assertTrue(SocialUrlPatterns.isReelOrPostUrl("https://www.instagram.com/tv/C1a2b3/"))
        // Unlike profile links, post links match with or without a trailing slash.
        assertTrue(SocialUrlPatterns.isReelOrPostUrl("https://www.instagram.com/reel/C1a2b3"))
        assertTrue(SocialUrlPatterns.isReelOrPostUrl("https://instagram.com/p/C1a2b3"))
        assertTrue(SocialUrlPatterns.isReelOrPostUrl("https://www.instagram.com/p/C1a2b3/?utm_source=ig_web_button_share_sheet"))
        assertTrue(SocialUrlPatterns.isVideoUrl("https://instagram.com/p/C1a2b3"))
        // isVideoUrl accepts post links but not explore tag pages.
        assertFalse(SocialUrlPatterns.isVideoUrl("https://instagram.com/explore/tags/cats/"))
    }

    @Test
    fun shortShareLinksOfIgMe() {
        assertTrue(SocialUrlPatterns.isShareUrl("https://ig.me/some.user"))
        assertFalse(SocialUrlPatterns.isShareUrl("https://example.com/some.user"))
    }
}
