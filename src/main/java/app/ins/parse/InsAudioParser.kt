/*
 * Parses Instagram audio data in two stateless ways. extractAudioBaseUrl reads a DASH MPD XML
 * string and returns the first non-empty BaseURL inside an AdaptationSet whose contentType is
 * audio. Before parsing, it configures the DocumentBuilderFactory through trySetFeature.
 * parseMusicMetadata turns a metadata JSON string into an InsPostData holding one audio node. It
 * tries music_info first and original_sound_info only when that yields nothing. The two paths
 * share no state and can be called in any order.
 */
package app.ins.parse

import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
import java.util.ArrayList
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import javax.xml.XMLConstants

/**
 * Instagram Audio Parser
 * 专门处理Instagram音频相关的数据解析功能
 */
object InsAudioParser {

    /**
     * 从DASH MPD内容中提取音频的基础URL
     * 使用XML解析器方式解析DASH MPD
     * @param html MPD内容
     * @return 音频的基础URL，如果未找到则返回null
     */
    fun extractAudioBaseUrl(html: String?): String? {
        // Null or empty input returns null before any parser is built.
        if (html.isNullOrEmpty()) return null

        // Any exception from configuring, parsing or walking the DOM is caught at the end, printed
        // and turned into null, so callers only ever get a URL string or null.
        return try {
            // 使用XML解析器解析DASH MPD
            val factory = DocumentBuilderFactory.newInstance()
            // 禁用外部实体，防止XXE
            // 逐项设置；解析器不支持某一特性时跳过该项，其余特性照常生效
            trySetFeature(factory, "http://xml.org/sax/features/external-general-entities", false)
            trySetFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false)
            trySetFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
            trySetFeature(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true)
            factory.isExpandEntityReferences = false
            val builder = factory.newDocumentBuilder()
            // Every external entity the parser resolves through this resolver is replaced by empty
            // input instead of being loaded.
            builder.setEntityResolver { _, _ -> org.xml.sax.InputSource(java.io.StringReader("")) }
            // The text is handed to the parser as UTF-8 bytes; malformed XML throws here and ends
            // in the catch below.
            val doc = builder.parse(ByteArrayInputStream(html.toByteArray(Charsets.UTF_8)))

            // 查找audio的AdaptationSet
            val adaptationSets = doc.getElementsByTagName("AdaptationSet")
            // getElementsByTagName lists elements in document order. If the first audio set has no
            // usable BaseURL, the loop keeps looking in later audio sets.
            for (i in 0 until adaptationSets.length) {
                val adaptationSet = adaptationSets.item(i) as? Element
                // Items that are not Elements become null, and null never equals "audio"; the
                // match is exact and case-sensitive.
                if (adaptationSet?.getAttribute("contentType") == "audio") {
                    // 在audio的AdaptationSet内查找BaseURL
                    val baseURLNodes = adaptationSet.getElementsByTagName("BaseURL")
                    if (baseURLNodes.length > 0) {
                        // The lookup searches the whole subtree, so the first BaseURL at any depth
                        // under this set is taken and later ones are ignored.
                        val baseURLNode = baseURLNodes.item(0)
                        val baseURL = baseURLNode?.textContent?.trim()
                        // The text is trimmed first, so a whitespace-only BaseURL counts as
                        // missing. The parser has already decoded entities once. For example,
                        // source text a&amp;amp;b arrives as a&amp;b and is returned as a&b.
                        if (!baseURL.isNullOrEmpty()) {
                            // 解码HTML实体
                            return baseURL.replace("&amp;", "&")
                                .replace("&lt;", "<")
                                .replace("&gt;", ">")
                                .replace("&quot;", "\"")
                                .replace("&apos;", "'")
                        }
                    }
                }
            }
            // Reached when no audio AdaptationSet gives a non-empty BaseURL, including an MPD with
            // no AdaptationSet at all.
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Only ParserConfigurationException is swallowed. Any other exception from setFeature reaches
     * the try in extractAudioBaseUrl, which then returns null.
     */
    private fun trySetFeature(factory: DocumentBuilderFactory, name: String, value: Boolean) {
        try {
            factory.setFeature(name, value)
        } catch (e: ParserConfigurationException) {
            // 解析器不支持该特性时沿用默认配置
        }
    }

    /**
     * 解析音乐元数据
     * 从JSON数据中提取音乐相关信息
     */
    @Throws(JSONException::class)
    fun parseMusicMetadata(jsonStr: String): InsPostData? {
        // A malformed string throws JSONException here. It is not caught, unlike in
        // extractAudioBaseUrl, and reaches the caller as the @Throws declares.
        val json = JSONObject(jsonStr)
        val metadata = json.optJSONObject("metadata")

        // Stays null when metadata is absent, or when it has neither music_info with
        // music_asset_info nor original_sound_info.
        var postData: InsPostData? = null

        // 解析音乐信息
        metadata?.optJSONObject("music_info")?.let { musicInfo ->
            val musicAssetInfo = musicInfo.optJSONObject("music_asset_info")
            val musicConsumptionInfo = musicInfo.optJSONObject("music_consumption_info")

            // A music_info without music_asset_info produces nothing here, which lets the
            // original_sound_info branch run instead.
            if (musicAssetInfo != null) {
                // 这是一首音乐
                postData = InsPostData().apply {
                    // parseClient records the simple class name, InsAudioParser, so consumers can
                    // tell which parser built the data.
                    parseClient = InsAudioParser::class.java.simpleName
                    // 设置基本信息
                    basicInfo = InsPostBasicInfo().apply {
                        // optString gives an empty string for a missing key, so these fields
                        // become empty strings rather than null.
                        id = musicAssetInfo.optString("id")
                        displayUrl = musicAssetInfo.optString("cover_artwork_uri")
                    }

                    // 设置用户资料（音乐创作者）
                    userProfile = InsUserProfile().apply {
                        // When the artist object exists, the let block ends in an assignment and
                        // so yields Unit, not null. The run fallback therefore runs only when
                        // music_consumption_info or ig_artist is missing.
                        musicConsumptionInfo?.optJSONObject("ig_artist")?.let { artist ->
                            profilePicUrl = artist.optString("profile_pic_url") ?: basicInfo?.displayUrl
                            userName = artist.optString("username") ?: musicAssetInfo.optString("display_artist")
                            fullName = artist.optString("full_name")
                            ownerId = artist.optString("pk_id")
                        } ?: run {
                            // In the fallback the cover artwork becomes the profile picture,
                            // display_artist goes to fullName and userName keeps its default.
                            profilePicUrl = basicInfo?.displayUrl
                            fullName = musicAssetInfo.optString("display_artist")
                            ownerId = musicAssetInfo.optString("audio_cluster_id")
                        }
                    }

                    // 创建音频节点
                    nodes = ArrayList<InsPostDataNode>().apply {
                        add(InsPostDataNode().apply {
                            isAudio = true
                            // Exactly one audio node is created, pointing at the progressive
                            // download URL and keyed by audio_cluster_id.
                            mediaUrl = musicAssetInfo.optString("progressive_download_url")
                            itemId = musicAssetInfo.optString("audio_cluster_id")
                        })
                    }
                }
            }
        }

        // 解析原声音频信息
        if (postData == null) {
            // Only reached when the music branch left postData null.
            metadata?.optJSONObject("original_sound_info")?.let { originalSound ->
                // 这是一个原声音频
                postData = InsPostData().apply {
                    parseClient = InsAudioParser::class.java.simpleName
                    // 设置基本信息
                    basicInfo = InsPostBasicInfo().apply {
                        id = originalSound.optString("audio_asset_id")
                    }

                    // 设置用户资料（原声创作者）
                    userProfile = InsUserProfile().apply {
                        // There is no fallback here: without ig_artist the profile keeps its
                        // defaults, and basicInfo gets no displayUrl in this branch.
                        originalSound.optJSONObject("ig_artist")?.let { artist ->
                            profilePicUrl = artist.optString("profile_pic_url")
                            userName = artist.optString("username")
                            fullName = artist.optString("full_name")
                            ownerId = artist.optString("pk_id")
                        }
                    }

                    // 创建音频节点
                    nodes = ArrayList<InsPostDataNode>().apply {
                        add(InsPostDataNode().apply {
                            isAudio = true
                            mediaUrl = originalSound.optString("progressive_download_url")
                            // Both basicInfo.id and the node's itemId come from audio_asset_id.
                            itemId = originalSound.optString("audio_asset_id")
                        })
                    }
                }
            }
        }

        return postData
    }
}
