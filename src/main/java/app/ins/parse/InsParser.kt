/*
 * Turns a post link into InsPostData by posting a signed JSON request to the configured parse
 * endpoint and mapping the reply. requestPostData gathers device, version and config fields into a
 * body, signs that body with the API key from AppConfig, and copies the token and date from the
 * presigned URL into request headers. It then runs the call synchronously on the shared OkHttp
 * client. A successful, non-empty reply is read by Gson as a map and handed to parsePostData,
 * which builds the nodes, basic info and profile. The outcome is wrapped in a ParseResult with a
 * numeric code, and failures are reported through AppConfig.reporter.
 */
package app.ins.parse

import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import com.google.gson.Gson
import app.config3.AppConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import logging.AppLogger
import cloudapi.CloudApiRequest
import cloudapi.CloudApiSigner
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import config2.HttpClientHolder
import http.ParseResult
import app.device3.DeviceInfo
import cloudapi.CloudApiSignConfig
import selnevia.instagram.video.downloader.photo.app.App

object InsParser {
    /**
     * Parsed once, on first use, and shared by every request body.
     */
    private val jsonMediaType by lazy {
        "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
    /**
     * Lazy, so AppConfig.instance.apiKey is read only once, when the first request is signed.
     */
    private val signer by lazy { CloudApiSigner(CloudApiSignConfig(AppConfig.instance.apiKey)) }

    /**
     * Maps the parse service's reply to InsPostData, returning null for an empty map or when
     * mediaList is missing, not a list, or empty.
     */
    fun parsePostData(json: Map<*, *>): InsPostData? {
        if (json.isEmpty()) {
            return null
        }
        val mediaList = json["mediaList"] as? List<*>
        if (mediaList.isNullOrEmpty()) {
            return null
        }
        val profileUrl = json["profileUrl"] as? String?
        val userName = json["userName"] as? String?
        val caption = json["caption"] as? String?
        val starCount = (json["starCount"] as? Number)?.toInt() ?: 0
        val nodes = mutableListOf<InsPostDataNode>()
        // Entries that are not maps are skipped, so nodes can end up empty even though mediaList
        // was not.
        for (i in mediaList.indices) {
            val item = mediaList[i] as? Map<*, *> ?: continue
            // A missing mediaType counts as an image, and any value other than "video" or "audio"
            // also takes the image branch.
            val mediaType = item["mediaType"] ?: "image"
            // The safe cast turns a non-string contentUrl into null instead of throwing.
            val contentUrl = (item["contentUrl"] ?: "") as? String
            val thumbnailUrl = item["thumbnailUrl"] as? String
            nodes.add(InsPostDataNode().apply {
                isVideo = mediaType == "video"
                isAudio = mediaType == "audio"
                // Video and audio nodes keep the content in mediaUrl and the thumbnail in
                // displayUrl; image nodes use the content itself as displayUrl and leave mediaUrl
                // unassigned.
                if (isVideo || isAudio) {
                    mediaUrl = contentUrl
                    displayUrl = thumbnailUrl
                } else {
                    displayUrl = contentUrl
                }
            })
        }

        val postBasicInfo = InsPostBasicInfo()
        val firstNode = nodes.getOrNull(0)
        // The cover comes from the first node only. For a video it is the thumbnail, falling back
        // to the video URL when there is no thumbnail; for audio or an image it is displayUrl.
        // With no nodes it is null.
        postBasicInfo.displayUrl = firstNode?.let {
            if (it.isVideo) {
                it.displayUrl ?: it.mediaUrl
            } else {
                it.displayUrl
            }
        }
        postBasicInfo.caption = caption
        postBasicInfo.starCount = starCount.toLong()

        val userProfile = InsUserProfile().apply {
            profilePicUrl = profileUrl
            this.userName = userName
        }

        return InsPostData().apply {
            this.userProfile = userProfile
            basicInfo = postBasicInfo
            this.nodes = ArrayList(nodes)
            parseClient = InsParser::class.java.simpleName
        }
    }

    /** requestPostData as the server parser calls it: the error code, time spent and count of the link, and where it came from. */
    fun requestPostData(postUrl: String, version: Int, duration: Int, count: Int, from: String): ParseResult<InsPostData?> =
        requestPostData(postUrl, from, version, duration, count)

    /**
     * Performs network I/O on the calling thread and blocks until the HTTP call finishes. HTTP and
     * reply-parsing failures come back as result codes rather than exceptions.
     */
    fun requestPostData(
        url: String,
        abTest: String = "",
        retryCount: Int,
        sendTimes: Int,
        tookTime: Int = -1,
    ): ParseResult<InsPostData?> {
        // execute() below is synchronous, so the latch is already released whenever the call
        // returned or threw. A call that threw leaves postData null and the result is 9902.
        val countDownLatch = CountDownLatch(1)
        val postData: Ref.ObjectRef<InsPostData?> = Ref.ObjectRef()

        val config = AppConfig.instance
        val requestUrl = config.parseUrl
        val timeout = config.timeoutSeconds
        val endpoint = Uri.parse(requestUrl)
        // Without a parse URL there is nowhere to send the request, so it stops before the body is
        // built or signed.
        if (requestUrl.isEmpty()) {
            AppConfig.reporter?.invoke(
                url,
                "server_parse_new_error_config",
                Bundle().apply {
                    putString("from", if (requestUrl.isEmpty()) "requestUrlEmpty" else "secretKeyEmpty")
                }
            )
            // Result codes: 2000 data, 9901 timeout, 9902 no data, failed call or HTTP status, 9903
            // interrupted wait, 9904 no parse URL.
            return ParseResult(url, 9904, "request config is null", null)
        }

        val serviceId = "parse-backend.example"
        val presignRequest = CloudApiRequest(endpoint, serviceId, "/v1/ins_parse/app")
        val country = DeviceInfo.getCountryCode(AppConfig.app as? App)
        val vc = DeviceInfo.getVersionCode(AppConfig.app as? App)
        val vn = DeviceInfo.getVersionName(AppConfig.app as? App)
        // Debug builds report themselves to the server as vip.
        val vip = if (AppConfig.instance.isDebug) "vip" else "normal"

        // Any failure reading the Android ID, or a missing app context, yields an empty deviceId,
        // and the request is still sent.
        val deviceId =  AppConfig.app?.let { context ->
            try {
                var androidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // This fixed value is treated the same as a missing id
                if (androidId == "9774d56d682e549c" || androidId == null) {
                    androidId = ""
                }
                androidId
            } catch (e: Throwable) {
                ""
            }
        } ?: ""
        // The same fallback name goes into both the body and the X-Synerix-App-Name header.
        val packagename = AppConfig.app?.applicationContext?.packageName ?: "UnKnown"

        val body = hashMapOf<String, Any>(
            "link" to url,
            "errCode" to retryCount,
            "login" to "nologin",
            "vip" to vip,
            "country" to country,
            "versionCode" to vc,
            "versionName" to vn,
            "deviceId" to deviceId,
            "packageName" to packagename,
            "tookTimeMs" to sendTimes,
            "counts" to tookTime,
            "extra" to abTest,
        )
        // Config headers are merged into the JSON body, not the HTTP headers. Null values are
        // dropped, and a key that matches a fixed field such as link replaces that field.
        for ((key, value) in AppConfig.instance.headers) {
            if (value != null) {
                body[key] = value
            }
        }
        // This exact string is both the one signed below and the one sent as the request body.
        val json = Gson().toJson(body)
        // The signed URL carries the token and date sent as request headers
        val presignUrl = signer.presignUrl(presignRequest, json)
        val signerUri = Uri.parse(presignUrl)
        // A missing query parameter becomes an empty header value instead of failing here.
        val synerixToken = signerUri.getQueryParameter("x-synerix-token") ?: ""
        val synerixDate = signerUri.getQueryParameter("x-synerix-date") ?: ""

        val headers = mapOf(
            "X-Synerix-App-Name" to packagename,
            "X-Synerix-Country" to country,
            "X-Synerix-User-Id" to "12345",
            "X-Synerix-Version" to vn,
            "X-Synerix-Token" to synerixToken,
            "X-Synerix-Date" to synerixDate
        )

        // The request goes to the configured URL itself, not the presigned one; only the token and
        // date are taken from the signature.
        val builder = Request.Builder().url(requestUrl).post(json.toRequestBody(jsonMediaType))
        headers.forEach { (key, value) ->
            builder.header(key, value)
        }
        val request: Request = builder.build()
        try {
            // use closes the response on both the success and the error branch.
            HttpClientHolder.client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // peekBody reads a copy of the body, up to Long.MAX_VALUE bytes, and leaves
                    // the response's own body unconsumed.
                    val content = response.peekBody(Long.MAX_VALUE).string()
                    AppLogger.analytics.log { "server parse json(raw): $content" }
                    if (content.isNotEmpty()) {
                        // The reply is read as a generic map using the type from
                        // MediaMapTypeToken. A reply with no usable media leaves postData null,
                        // which ends as 9902.
                        val map = Gson().fromJson<Map<*, *>>(content, MediaMapTypeToken().type)
                        postData.element = parsePostData(map)
                        AppLogger.analytics.log { "server parse json(parsed): $postData" }
                    }
                } else {
                    // An HTTP error status is only logged; postData stays null, so the result
                    // becomes 9902.
                    AppLogger.analytics.logError {
                        val error = response.peekBody(Long.MAX_VALUE).string()
                        "server parse error: response: $response \nerror: $error"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            countDownLatch.countDown()
        }

        try {
            return if (countDownLatch.await(timeout, TimeUnit.SECONDS)) {
                // A parsed post gives 2000; otherwise the empty-data event is reported and 9902 is
                // returned with a null post.
                if (postData.element != null) {
                    ParseResult(url, 2000, "success", postData.element)
                } else {
                    AppConfig.reporter?.invoke(url, "server_parse_new_data_empty", null)
                    ParseResult(url, 9902, "no data", postData.element)
                }
            } else {
                AppConfig.reporter?.invoke(
                    url,
                    "server_parse_new_time_out",
                    null
                )
                ParseResult(url, 9901, "call function timeout", null)
            }
        } catch (e: Exception) {
            // A failure while waiting is reported with the exception message under both reason and
            // real_cause, then returned as 9903.
            AppConfig.reporter?.invoke(url, "server_parse_new_error_wait", Bundle().apply {
                putString("reason", e.message.toString())
                putString("real_cause", e.message.toString())
            })
            return ParseResult(url, 9903, "await interruption", null)
        }
    }
}
