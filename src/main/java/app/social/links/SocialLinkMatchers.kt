package app.social.links

/** The link tests of the social apps: post links (…UrlMatcher) and profile pages (…ProfileMatcher). */
abstract class SocialLinkMatcher(pattern: String) : (String) -> Boolean {
    private val regex = Regex(pattern, RegexOption.IGNORE_CASE)

    override fun invoke(url: String): Boolean = regex.containsMatchIn(url.trim())
}

private const val HOST = "^(?:https?://)?(?:[a-z0-9-]+\\.)*"

/**
 * The (?:/|$) tail closes the host name, so "facebook.com/x" matches but "facebook.community" does
 * not.
 */
class FacebookUrlMatcher : SocialLinkMatcher("$HOST(?:facebook\\.com|fb\\.watch|fb\\.gg|fb\\.com)(?:/|$)")
class FacebookProfileMatcher : SocialLinkMatcher("$HOST(?:facebook\\.com)/(?:profile\\.php\\?id=\\d+|[A-Za-z0-9.]+/?(?:\\?.*)?$)")
/**
 * The lookahead turns away post paths: "instagram.com/someone/" matches, while
 * "instagram.com/p/abc" does not.
 */
class InstagramProfileMatcher : SocialLinkMatcher("$HOST(?:instagram\\.com)/(?!p/|reel/|reels/|tv/|stories/|explore/)[A-Za-z0-9._]+/?(?:\\?.*)?$")
class TikTokUrlMatcher : SocialLinkMatcher("$HOST(?:tiktok\\.com)(?:/|$)")
class TikTokProfileMatcher : SocialLinkMatcher("$HOST(?:tiktok\\.com)/@[A-Za-z0-9._]+/?(?:\\?.*)?$")
class XUrlMatcher : SocialLinkMatcher("$HOST(?:x\\.com|twitter\\.com)(?:/|$)")
class XProfileMatcher : SocialLinkMatcher("$HOST(?:x\\.com|twitter\\.com)/[A-Za-z0-9_]+/?(?:\\?.*)?$")
class ThreadsUrlMatcher : SocialLinkMatcher("$HOST(?:threads\\.net|threads\\.com)(?:/|$)")
class ThreadsProfileMatcher : SocialLinkMatcher("$HOST(?:threads\\.net|threads\\.com)/@[A-Za-z0-9._]+/?(?:\\?.*)?$")
class PinterestUrlMatcher : SocialLinkMatcher("$HOST(?:pinterest\\.[a-z.]+|pin\\.it)(?:/|$)")
class PinterestProfileMatcher : SocialLinkMatcher("$HOST(?:pinterest\\.[a-z.]+)/(?!pin/)[A-Za-z0-9_]+/?(?:\\?.*)?$")
class WhatsAppUrlMatcher : SocialLinkMatcher("$HOST(?:whatsapp\\.com|wa\\.me)(?:/|$)")
/**
 * Only wa.me followed by digits counts, for example "wa.me/123".
 */
class WhatsAppProfileMatcher : SocialLinkMatcher("$HOST(?:wa\\.me)/\\d+/?$")
