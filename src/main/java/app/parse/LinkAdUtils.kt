/*
 * Turns pasted text into a CheckResult for the parse flow, and converts Google Mobile Ads response
 * objects into the app's ad records. classifyLink cleans the input and then tests the cases in a
 * fixed order: empty, Instagram home page, live link, single-segment profile, profile URL pattern,
 * known site, and finally http(s) URL versus non-URL. The first case that matches wins. Other
 * helpers walk the view tree for a back-press dispatcher owner and read asset files as text.
 */
package app.parse

import android.content.Context
import android.view.View

import androidx.activity.OnBackPressedDispatcherOwner

import app.core.AppConfig
import app.core.SiteUrlChecker
import app.download4.TaskSource
import app.social.links.SocialUrlPatterns
import app.ui.actions.UiRepository

import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.error.AdErrorInfo
import ad.core.AdNetwork

import com.alex.max.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

import java.net.URI
import java.net.URL
import java.util.regex.Pattern
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

object LinkAdUtils {
    /**
     * Returns the first matching type; every result except EMPTY carries the cleaned url.
     */
    fun classifyLink(link: String, from: TaskSource): CheckResult {
        var url = link
        url = url.replace("\n", "")
        url = url.replace(" ", "")
        if (url.isNotEmpty()) {
            val index = url.indexOf("http")
            if (index >= 0) {
                url = url.substring(index)
            }
        }
        // The longer "d." host is replaced first; the reverse order would leave "d.instagram.com".
        url = url.replace("d.ddinstagram.com", "instagram.com")
        url = url.replace("ddinstagram.com", "instagram.com")
        if (url.isEmpty()) {
            return CheckResult(from, ParseResultType.EMPTY)
        }

        // A link equal to either configured home URL, ignoring one trailing slash, is the
        // home/login page.
        val last = url.removeSuffix("/")
        if (last.isNotEmpty()) {
            val configParser = AppConfig.getConfigOrDefault("ins_login_url", "https://www.instagram.com/")
            if (last == configParser.removeSuffix("/") ||
                last == AppConfig.getConfigOrDefault("ins_browser_url", "https://www.instagram.com/").removeSuffix("/")
            ) {
                return CheckResult(from, ParseResultType.INS_HOME_LOGIN, url)
            }
        }

        if (url.contains("/live/")) {
            val index = url.indexOf("/live/")
            var username: String? = null
            if (index > 0) {
                val prefix = url.substring(0, index)
                val indexLiveSlash = prefix.lastIndexOf("/")
                if (indexLiveSlash > 0 && prefix.length > 1) {
                    username = prefix.substring(indexLiveSlash + 1)
                }
            }
            if (username != null) {
                return CheckResult(from, ParseResultType.INS_LIVE, url, username = username)
            }
        }

        // A profile link has a single path segment (optionally followed by "profilecard")
        val username = runCatching {
            // URL throws on malformed text, and runCatching turns that into null so this case is
            // skipped.
            val urlObj = URL(url)
            if (urlObj.host != "www.instagram.com") return@runCatching null
            val rawPath = urlObj.path
            // "/alice/profilecard/" splits into ["alice", "profilecard"] and gives "alice";
            // "/alice/reels" has two other segments and is rejected.
            val segments = rawPath.removePrefix("/").removeSuffix("/").split("/")
            if (segments.isEmpty()) return@runCatching null
            val root = segments[0]
            // Paths that start with a media or story root are never profiles.
            if (root in setOf("stories", "p", "s", "tv", "live", "reel")) {
                return@runCatching null
            }
            if (segments.size != 1 && !(segments.size == 2 && segments[1] == "profilecard")) {
                return@runCatching null
            }
            segments[0]
        }
            .getOrNull()

        if (username != null) {
            return CheckResult(from, ParseResultType.INS_UP_DETAIL, url, username = username)
        }

        // These links are flagged as duplicates only when cached media info exists and says
        // supportFhd is false; no cache or no info gives false.
        if (url.startsWith("https://www.instagram.com") && SocialUrlPatterns.isProfileUrl(url)) {
            val duplicate = UiRepository.let {
                if (it.isCached(url)) it.findCachedMediaInfo(url)?.mediaInfo?.supportFhd == false else false
            }
            return CheckResult(from, ParseResultType.INS_DOWNLOADABLE, url, isDuplicate = duplicate)
        }

        // For other known sites, any cached entry counts as a duplicate.
        if (SiteUrlChecker.isKnownSiteUrl(url)) {
            val duplicate = UiRepository.isCached(url)
            return CheckResult(from, ParseResultType.FAMILY_APP, url, isDuplicate = duplicate)
        }

        // A URI with an http or https scheme in any case, e.g. "HTTPS", and a non-blank host is an
        // unsupported URL; anything else is NOT_URL.
        val valid = runCatching {
            val urlObj = URI(url)
            val scheme = urlObj.scheme
            if (scheme.isNullOrEmpty()) return@runCatching false
            val patternRegex = Pattern.compile("^https?\$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            if (!patternRegex.matcher(scheme).matches()) return@runCatching false
            val host = urlObj.host
            if (host.isNullOrEmpty()) return@runCatching false
            host.trim().isNotEmpty()
        }
            .getOrElse { if (it is Exception) false else throw it }
        return if (valid) {
            CheckResult(from, ParseResultType.URL_NOT_SUPPORT, url)
        } else {
            CheckResult(from, ParseResultType.NOT_URL, url)
        }
    }

    /**
     * Climbs from this view through parents, disjoint parents included, and returns the first
     * back-press dispatcher owner held in a view tag. It returns null once a parent is not a View.
     */
    fun View.parentListenerJava(): OnBackPressedDispatcherOwner? {
        var current: View? = this
        while (current != null) {
            val listener = current.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
            if (listener is OnBackPressedDispatcherOwner) {
                return listener
            }
            val parent = current.getParentOrViewTreeDisjointParent()
            current = if (parent is View) parent else null
        }
        return null
    }

    /**
     * Returns null for a null receiver or null extras. An A/B test name is appended to the group
     * name, e.g. "groupA" and "test1" give "groupA_test1".
     */
    fun ResponseInfo?.toMediationInfo(): AdThirdInfo? {
        val extras = this?.responseExtras ?: return null
        val mediationName = extras.getString("mediation_group_name").orEmpty().let { name ->
            val abTestName = extras.getString("mediation_ab_test_name").orEmpty()
            if (abTestName.isNotEmpty()) "${name}_$abTestName" else name
        }
        return AdThirdInfo(
            "",
            mediationName,
            extras.getString("mediation_ab_test_variant").orEmpty(),
            "",
        )
    }

    /**
     * Converts micros to currency units, e.g. 2_500_000 micros gives 2.5.
     */
    fun AdValue.toPaidValue(): AdValueInfo {
        return AdValueInfo(
            currencyCode,
            valueMicros / 1_000_000.0,
            precisionType.toString(),
        )
    }

    fun AdError.toAdErrorInfo(): AdErrorInfo = AdErrorInfo(code, message)

    /**
     * A null receiver or no loaded adapter gives Unknown; otherwise the network is chosen by
     * substrings of the adapter class name.
     */
    fun ResponseInfo?.adapterOf(): AdNetwork {
        val response = this?.loadedAdapterResponseInfo ?: return AdNetwork.Unknown
        val adapterClass = response.adapterClassName
        // Custom event adapters are named by their ad source instance name instead, which must be
        // non-null here or !! throws.
        if (adapterClass.contains("CustomEventAdapter")) {
            val sourceName = response.adSourceInstanceName!!
            return when {
                sourceName.contains("smaato", ignoreCase = true) -> AdNetwork.Smaato
                sourceName.contains("verve", ignoreCase = true) -> AdNetwork.VerveGroup
                else -> AdNetwork.Unknown
            }
        }
        // Tests run top to bottom and the first hit wins, so a name containing both "admob" and
        // "unity" maps to Admob.
        return when {
            adapterClass.contains("admob", ignoreCase = true) -> AdNetwork.Admob
            adapterClass.contains("applovin", ignoreCase = true) -> AdNetwork.Applovin
            adapterClass.contains("vungle", ignoreCase = true) -> AdNetwork.Vungle
            adapterClass.contains("pangle", ignoreCase = true) -> AdNetwork.Pangle
            adapterClass.contains("mintegral", ignoreCase = true) -> AdNetwork.Mintegral
            adapterClass.contains("unity", ignoreCase = true) -> AdNetwork.Unity
            adapterClass.contains("bigo", ignoreCase = true) -> AdNetwork.Bigo
            adapterClass.contains("fyber", ignoreCase = true) -> AdNetwork.Fyber
            adapterClass.contains("inmobi", ignoreCase = true) -> AdNetwork.Inmobi
            adapterClass.contains("chartboost", ignoreCase = true) -> AdNetwork.Chartboost
            adapterClass.contains("smaato", ignoreCase = true) -> AdNetwork.Smaato
            adapterClass.contains("verve", ignoreCase = true) -> AdNetwork.VerveGroup
            adapterClass.contains("taurusx", ignoreCase = true) -> AdNetwork.TaurusX
            else -> AdNetwork.Unknown
        }
    }

    /** The text of an asset of the app. */
    @JvmName("readAssetTextOf")
    fun readAssetText(context: Context, assetName: String): String = context.readAssetText(assetName)

    /**
     * Reads the whole asset as UTF-8 text; use closes the reader even when reading fails.
     */
    fun Context.readAssetText(assetName: String): String {
        return assets.open(assetName).bufferedReader().use { it.readText() }
    }
}
