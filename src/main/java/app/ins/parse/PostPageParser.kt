/*
 * Extracts a post from a post page's HTML by pulling the JSON assigned to window._sharedData and
 * the JSON passed to window.__additionalDataLoaded, then searching several places for the media
 * object. A GraphQL shortcode_media object goes to parseShortcodeMedia and a feed-style items
 * entry goes to FeedItemParser.parseFeedItem. When neither yields a post, the page is classified
 * into an InsParseException code. No state is kept between calls.
 */
package app.ins.parse

import app.instagram.pattern.AppUtils
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.parser.InsParseException
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

object PostPageParser {

    /**
     * Unlike MediaJsonParser.parseMedia, it reads basic info itself and makes no reachability
     * check; the non-sidecar branch always adds a node, so null comes back only when the children
     * edges array exists but is empty.
     */
    fun parseShortcodeMedia(shortcodeMediaJson: JSONObject): InsPostData? {
        val ownerJson = shortcodeMediaJson.optJSONObject("owner")
        val childrenJson =
            shortcodeMediaJson.optJSONObject("edge_sidecar_to_children")?.optJSONArray("edges")
        val postData = InsPostData()
        val basicInfo = InsPostBasicInfo().apply {
            displayUrl =
                AppUtils.stripHtml(shortcodeMediaJson.optString("display_url"))
            takenAtTimestampInSeconds = shortcodeMediaJson.optLong("taken_at_timestamp", 0L)
            // Only the first caption edge's text is used; a missing caption leaves the field null.
            caption =
                shortcodeMediaJson.optJSONObject("edge_media_to_caption")?.optJSONArray("edges")
                    ?.optJSONObject(0)?.optJSONObject("node")?.optString("text")
        }
        postData.basicInfo = basicInfo
        postData.userProfile =
            InsPostParser.parseUserProfile(ownerJson, false)
        val nodes = ArrayList<InsPostDataNode>()
        if (childrenJson != null) {
            for (index in 0 until childrenJson.length()) {
                val node = InsPostParser.buildMediaNodeDefault(
                    childrenJson.optJSONObject(index).optJSONObject("node"),
                    null,
                    12 or 2
                )
                nodes.add(node)
            }
            postData.nodes = nodes
        } else {
            val node = InsPostParser.buildMediaNodeDefault(shortcodeMediaJson, null, 12 or 2)
            nodes.add(node)
            postData.nodes = nodes
        }
        return if (nodes.isNotEmpty()) postData else null
    }

    @Throws(InsParseException::class, JSONException::class)
    fun parsePostPage(source: String, webPageContent: String, requireReachable: Boolean): InsPostData {
        var postData: InsPostData? = null
        // The greedy group stays on one line, since . does not match line breaks, and ends at that
        // line's last semicolon: window._sharedData = {"a":1};</script> yields {"a":1}.
        val sharedDataRegex = try {
            val p = Pattern.compile("window._sharedData = (.*);")
            val m = p.matcher(webPageContent)
            val value = if (m.find() && m.groupCount() >= 1) {
                m.group(1)
            } else {
                null
            }
            value
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val sharedDataJson = if (sharedDataRegex != null) {
            // Not guarded: malformed shared data escapes as JSONException, whereas a missing match
            // ends in InsParseException(3301) below.
            JSONObject(sharedDataRegex)
        } else {
            null
        }
        if (sharedDataJson != null) {
            val entryDataJson = sharedDataJson.optJSONObject("entry_data")
            val postPageJson = entryDataJson?.optJSONArray("PostPage")?.optJSONObject(0)
            val additionalDataRegex = try {
                // The lazy groups skip to the first comma after the parenthesis and stop at the
                // first ");", so a payload that itself contains ");" gets cut short.
                val p = Pattern.compile("window.__additionalDataLoaded\\(.*?,(.*?)\\);")
                val m = p.matcher(webPageContent)
                val value = if (m.find() && m.groupCount() >= 1) {
                    m.group(1)
                } else {
                    null
                }
                value
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Falls back to a greedy match when the lazy one yields no valid JSON.
            val additionalDataJson = (if (additionalDataRegex != null) {
                try {
                    JSONObject(additionalDataRegex)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }) ?: run {
                val additionalDataRegexAlt = try {
                    // This greedy form runs to the last ");" on the line: for
                    // window.__additionalDataLoaded('/p/x/',{"t":"a);b"}); the lazy pattern
                    // captures {"t":"a, which fails to parse, while this one captures
                    // {"t":"a);b"}.
                    val p = Pattern.compile("window.__additionalDataLoaded\\([^,]*,(.*)\\);")
                    val m = p.matcher(webPageContent)
                    val value = if (m.find() && m.groupCount() >= 1) {
                        m.group(1)
                    } else {
                        null
                    }
                    value
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (additionalDataRegexAlt != null) {
                    try {
                        JSONObject(additionalDataRegexAlt)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            }
            // The additional data's top-level shortcode_media wins over the one under
            // PostPage[0].graphql in the shared data.
            val shortcodeJson =
                try {
                    additionalDataJson?.optJSONObject("shortcode_media")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: postPageJson?.optJSONObject("graphql")
                    ?.optJSONObject("shortcode_media")
            postData = if (shortcodeJson != null) {
                parseShortcodeMedia(shortcodeJson)
            } else {
                // Without any shortcode_media, the first entry of PostPage's items array is tried
                // as a feed item.
                val itemsJson = postPageJson?.optJSONArray("items")?.optJSONObject(0)
                itemsJson?.let { FeedItemParser.parseFeedItem(it) }
            }
            // A second pass over the additional data looks under its graphql object and then in
            // its own items array.
            if (postData == null && additionalDataJson != null) {
                val graphqlJson = additionalDataJson.optJSONObject("graphql")
                val shortcodeMediaJson2 = graphqlJson?.optJSONObject("shortcode_media")
                postData = if (shortcodeMediaJson2 != null) {
                    parseShortcodeMedia(shortcodeMediaJson2)
                } else {
                    val additionalJsonItems = additionalDataJson.optJSONArray("items")
                    val itemsJson = additionalJsonItems?.optJSONObject(0)
                    itemsJson?.let { FeedItemParser.parseFeedItem(it) }
                }
            }
            // The failure checks run in this order and the first true one picks the code. So a
            // page containing "not-logged-in" throws 1101 even if it also carries a Challenge
            // entry, and 3302 covers shared data that was found but held no post and no known
            // marker.
            return postData ?: when {
                webPageContent.contains("not-logged-in") -> throw InsParseException(1101)
                entryDataJson?.optJSONArray("Challenge") != null -> throw InsParseException(1102)
                entryDataJson
                    ?.optJSONArray("ProfilePage")
                    ?.optJSONObject(0)
                    ?.optJSONObject("graphql")
                    ?.optJSONObject("user")
                    ?.optBoolean("is_private") == true ->
                    throw InsParseException(2201)
                entryDataJson
                    ?.optJSONArray("HttpGatedContentPage")
                    ?.optJSONObject(0)
                    ?.optString("title")
                    ?.contains("Restricted") == true ->
                    throw InsParseException(2202)
                additionalDataJson
                    ?.optJSONObject("graphql")
                    ?.optJSONObject("user")
                    ?.optBoolean("is_private") == true ->
                    throw InsParseException(2201)
                else -> throw InsParseException(3302)
            }
        } else {
            // Reached when no window._sharedData assignment can be matched in the page.
            throw InsParseException(3301)
        }
    }
}
