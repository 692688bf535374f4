/*
 * Builds InsPostData from GraphQL-style media JSON (owner, edge_sidecar_to_children), which is
 * either given directly or found inside the require array of an embed page. parseRequireData walks
 * that array to the first embedded media object and hands it to parseMedia. parseMedia fills basic
 * info and owner through InsPostParser, then adds one node per child, or a single node for the
 * post itself.
 */
package app.ins.parse

import app.instagram.pattern.AppUtils
import app.instagram.pattern.InstagramLinkParser
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import org.json.JSONException
import org.json.JSONObject

object MediaJsonParser {

    /**
     * Returns null when no node is collected. That happens with an empty children array, or, with
     * requireReachable set, when InstagramLinkParser.isReachable rejects the stripped video_url of
     * a single post; with requireReachable false the single node is always added.
     */
    fun parseMedia(json: JSONObject, requireReachable: Boolean): InsPostData? {
        val ownerJson = json.optJSONObject("owner")
        val childrenJson = json.optJSONObject("edge_sidecar_to_children")?.optJSONArray("edges")
        val postData = InsPostData().apply {
            parseClient = MediaJsonParser::class.java.simpleName
            basicInfo = InsPostParser.parseBasicInfo(json)
            userProfile =
                InsPostParser.parseUserProfile(ownerJson, false)
        }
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
        } else {
            val videoUrl = AppUtils.stripHtml(json.optString("video_url"))
            if (!requireReachable || InstagramLinkParser.isReachable(videoUrl)) {
                val nodeJson: JSONObject = json
                val node = InsPostParser.buildMediaNodeDefault(nodeJson, videoUrl, 12)
                nodes.add(node)
            }
        }
        return if (nodes.isNotEmpty()) {
            val insPostData: InsPostData = postData
            insPostData.nodes = nodes
            insPostData
        } else {
            null
        }
    }

    // Looks for the embedded media JSON inside the "PolarisEmbedSimple" require entries.
    @Throws(JSONException::class)
    fun parseRequireData(dataRequireJson: JSONObject, requireReachable: Boolean): InsPostData? {
        // getJSONArray throws JSONException when require is absent, and the JSONObject constructor
        // below throws on a contextJSON string that is not valid JSON; the sequence is lazy, so
        // entries after the first match are never parsed.
        val requireJson = dataRequireJson.getJSONArray("require")
        (0 until requireJson.length())
            .asSequence()
            .map { requireJson.optJSONArray(it) }
            .filter { it.length() > 3 }
            .filter { it.get(0) as? String == "PolarisEmbedSimple" }
            .map { it.optJSONArray(3) }
            .filter { it.length() > 0 }
            .flatMap { (0 until it.length()).asSequence().map { i -> it[i] } }
            .filterIsInstance<JSONObject>()
            .map { it.optString("contextJSON") }
            .filter { it.isNotEmpty() }
            .map { JSONObject(it) }
            .forEach { jsonDataRequire ->
                jsonDataRequire.optJSONObject("context")?.optJSONObject("media")?.let { mediaJson ->
                    return parseMedia(mediaJson, requireReachable)
                }
                // Reached only when this entry has no context.media; a match here, like one above,
                // ends the whole search with parseMedia's result, even when that result is null.
                jsonDataRequire.optJSONObject("gql_data")?.optJSONObject("shortcode_media")
                    ?.let { mediaJson ->
                        return parseMedia(mediaJson, requireReachable)
                    }
            }
        return null
    }
}
