/*
 * Classifies Instagram-style links with regular expressions that are compiled lazily on first use.
 * Each public check returns false for null or empty input. Otherwise it uses matches(), so the
 * whole string must fit the pattern, not just part of it. The checks and patterns do not pair by
 * name: isVideoUrl tests postPattern, isShortLinkUrl tests videoPattern and isMobileUrl tests
 * shortLinkPattern. Callers therefore get the behaviour of the pattern that is actually used.
 */
package app.social.links

import java.util.regex.Pattern

object SocialUrlPatterns {

    private val profilePattern = lazy {
        Pattern.compile(
            ".*(?:www\\.instagram|instagram)\\.com.*\\/[A-Za-z0-9-._%]{1,}\\/$|" +
                    ".*(?:www\\.instagram|instagram)\\.com.*\\/[A-Za-z0-9-._%]{1,}/\\?utm_source=ig_web_button_share_sheet$|" +
                    ".*(?:www\\.instagram|instagram)\\.com.*\\/?igshid=[A-Za-z0-9-._%]{1,}"
        )
    }

    private val storyPattern = lazy {
        Pattern.compile(
            ".*(?:www\\.instagram\\.com|instagram\\.com|(?:www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com)/stories/[A-Za-z0-9-_.]{1,}/[A-Za-z0-9-_.?=]{1,}|" +
                    ".*(?:www\\.instagram|instagram)\\.com.*\\/stories\\/[A-Za-z0-9-_]{1,}/*\\/"
        )
    }

    private val reelPattern = lazy {
        Pattern.compile(
            ".*(?:www\\.instagram\\.com|instagram\\.com|(?:www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com)/reel/[A-Za-z0-9-_]{1,}/*|" +
                    ".*(?:www\\.instagram\\.com|instagram\\.com|(?:www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com)/reels/[A-Za-z0-9-_]{1,}/*"

        )
    }

    private val postPattern = lazy {
        Pattern.compile(
            ".*(?:www\\.instagram\\.com|instagram\\.com|(?:www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com)/(p|tv)/[A-Za-z0-9-_]{1,}/*"
        )
    }

    private val videoPattern = lazy {
        Pattern.compile(
            "(.*)((www\\.instagram\\.com|instagram\\.com|(www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com|ig).*\\/p\\/([^\\/\\n]*).{1,})|(.*)((www\\.instagram\\.com|instagram\\.com|(www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com|ig).*\\/tv\\/([^\\/\\n]*).{1,})|(.*)((www\\.instagram\\.com|instagram\\.com|(www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com|ig).*\\/reel\\/([^\\/\\n]*).{1,})"
        )
    }


    /**
     * Accepts either an /expanded/ path carrying the ig_web_story_share_sheet source, or a URL
     * ending in "/?utm_source=ig_web_button_share_sheet".
     */
    private val shortLinkPattern = lazy {
        Pattern.compile(
            ".*(?:www\\.instagram|instagram)\\.com.*\\/expanded\\/[A-Za-z0-9-_.]{1,}?utm_source=ig_web_story_share_sheet.{1,}|.*(?:www\\.instagram|instagram)\\.com.*\\/\\?utm_source=ig_web_button_share_sheet"
        )
    }

    private val pagePattern = lazy {
        Pattern.compile(
            ".*(?:www\\.instagram\\.com|\\.*\\.instagram\\.com|(www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com)/[A-Za-z0-9-_.]{1,}/$|.*(?:www\\.instagram\\.com|\\.*\\.instagram\\.com|(www\\.instagram|instagram)\\.com|\\.*\\.ddinstagram\\.com)/[A-Za-z0-9-_.]{1,}$"
        )
    }

    /**
     * Accepts /p/, /tv/ or /reel/ and an id with at most one trailing slash. isReelOrPostUrl pairs
     * it with mobilePattern, which covers the share-sheet query form.
     */
    private val tvPattern = lazy {
        Pattern.compile(
            ".*(www\\.instagram\\.com|\\.*(www\\.instagram)\\.com|(www\\.instagram)\\.com|instagram\\.com|\\.*\\.ddinstagram\\.com)/(p|tv|reel)/[A-Za-z0-9-_]{1,}/?"
        )
    }

    private val mobilePattern = lazy {
        Pattern.compile(
            ".*(?:www\\.instagram\\.com|\\.*\\.instagram\\.com|(www\\.instagram|instagram)\\.com)/(p|tv|reel)/[A-Za-z0-9-_]{1,}/\\?utm_source=ig_web_button_share_sheet"
        )
    }

    private val sharePattern = lazy {
        Pattern.compile(".{1,}ig\\.me/[A-Za-z0-9-_.]{1,}/\\?utm_source=ig_web_button_share_sheet.{1,}|.{1,}ig\\.me/[A-Za-z0-9-_.]{1,}")
    }

    @JvmStatic
    fun isProfileOrStoryUrl(url: String?): Boolean {
        // Tests only the story and reel patterns; profilePattern is not used here.
        return !url.isNullOrEmpty() &&
                (storyPattern.value.matcher(url).matches() || reelPattern.value.matcher(url)
                    .matches())
    }

    @JvmStatic
    fun isProfileUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && profilePattern.value.matcher(url).matches()
    }

    @JvmStatic
    fun isReelOrPostUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() &&
                (tvPattern.value.matcher(url).matches() || mobilePattern.value.matcher(url).matches())
    }

    @JvmStatic
    fun isPageUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && pagePattern.value.matcher(url).matches()
    }

    @JvmStatic
    fun isVideoUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && postPattern.value.matcher(url).matches()
    }

    @JvmStatic
    fun isShortLinkUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && videoPattern.value.matcher(url).matches()
    }

    @JvmStatic
    fun isMobileUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && shortLinkPattern.value.matcher(url).matches()
    }

    @JvmStatic
    fun isShareUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && sharePattern.value.matcher(url).matches()
    }


}
