/*
 * Returns true when the string matches any SocialUrlPatterns check. The checks run in order and
 * stop at the first match.
 */
package app.core

import app.social.links.SocialUrlPatterns

object SiteUrlChecker {
    fun isKnownSiteUrl(s: String): Boolean {
        return SocialUrlPatterns.isProfileOrStoryUrl(s) || SocialUrlPatterns.isVideoUrl(s) ||
                SocialUrlPatterns.isShortLinkUrl(s) || SocialUrlPatterns.isMobileUrl(s) ||
                SocialUrlPatterns.isReelOrPostUrl(s) || SocialUrlPatterns.isPageUrl(s) ||
                SocialUrlPatterns.isShareUrl(s)
    }
}
