/*
 * Holds one app's fixed description and turns its two raw link tests into Boolean tests. Inside
 * the property initializers, the name profileMatcher refers to the constructor parameter rather
 * than the property, so the wrapper calls the test it was given. Any result other than true,
 * including null or a non-Boolean value, counts as no match.
 */
package app.social.links

import com.synerix.android.downloader.socialappsupport.AppType

/**
 * One supported social app: its name and icons, its Android packages, its tag, its home page, the
 * deep-link and web templates of a profile (%s is the user name), and the tests that tell its post
 * links and its profile links.
 */
class SocialAppData(
    val nameRes: Int,
    val type: AppType,
    val iconRes: Int,
    val iconLightRes: Int,
    val iconDarkRes: Int,
    val packages: List<String>,
    val tag: String,
    val homeUrl: String,
    val appUrl: String,
    val webUrl: String,
    urlMatcher: (String) -> Any?,
    profileMatcher: (String) -> Any?,
) {
    /** Whether a link is a link to this app's posts. */
    val matcher: (String) -> Boolean = { url -> urlMatcher(url) == true }

    /** Whether a link is a profile page of this app. */
    val profileMatcher: (String) -> Boolean = { url -> profileMatcher(url) == true }

    val appType: AppType get() = type

    /** The first of [packages], the package the app is opened or installed by. */
    val packageName: String? get() = packages.firstOrNull()

    /**
     * Shows only type and tag; the resource ids, packages and URLs are left out of the text.
     */
    override fun toString(): String = "SocialAppData(type=$type, tag=$tag)"
}

/** The tag of each downloader kind. */
enum class SocialAppTag(val value: String) {
    INS("ins"),
    FBD("fbd"),
    TTD("ttd"),
    TWD("twd"),
    PTD("ptd"),
    STATUS_SAVER("status_saver"),
}
