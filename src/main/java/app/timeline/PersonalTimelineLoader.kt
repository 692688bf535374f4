/*
 * Loads one page of a user's post timeline and passes it, or null, to the callback. Users with a
 * premium entitlement get a signed JSON POST to the timeline server, and ServerTimelineConfig
 * turns its data.response object into a record. Everyone else fetches directly: the web profile
 * info endpoint serves a first page, or any page when the user id or avatar is missing, and a
 * paged GraphQL query serves the rest. Paging resumes from profile.nextMaxId unless refresh is
 * set. The network calls block, so load has to run off the main thread.
 */
package app.timeline

import app.download.EventAgent
import android.net.Uri
import android.os.SystemClock
import cloudapi.CloudApiRequest
import com.google.gson.Gson
import app.device3.DeviceInfo
import app.ins.profile.InsProfileCache
import app.ins.profile.InsProfileRecord
import jsonutil.optStringOrNull
import logging.AppLogger
import network.NetworkLoader
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.ins.parse.TimelinePageParser
import app.ins.parse.UserTimelineParser
import parsing.ParseExecutor
import purchase.hasPremiumEntitlement
import app.config3.InsParseEnv as ParseEnv
import server.ServerTimelineConfig
import session.CookieHolder
import app.timeline2.InsTimeline
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Holds one load request: the profile supplies the user and paging cursor, and refresh decides
 * whether that cursor is used.
 */
class PersonalTimelineLoader(
    private val profile: InsTimeline,
    private val callback: TimelineCallback,
    private val refresh: Boolean,
) {
    /**
     * Resolves the cursor and picks the server or direct route, then logs success and calls the
     * callback with whatever timeline came back, null included.
     */
    fun load() {
        val upUser = profile.upUser
        val userName = upUser?.userName
        // A missing user or user name ends the load at once with a null timeline and no events.
        if (upUser == null || userName == null) {
            callback(null)
            return
        }
        EventAgent.logEvent("post_parse_start", null)

        // A refresh starts again from the first page
        val maxId = if (refresh) {
            null
        } else {
            profile.nextMaxId
        }

        // The entitlement alone picks the route, so a failed server call returns null and does not
        // fall back to the direct fetch.
        val timeline = if (hasPremiumEntitlement()) {
            val userId = upUser.userId
            AppLogger.trace { "[V2]parse timeline start by server , userName = $userName, userId = $userId, maxId = $maxId" }
            EventAgent.logEvent("timeline_server_start", null)
            val latch = CountDownLatch(1)
            var result: InsProfileRecord? = null
            // The request object only feeds the signer; the call itself goes through the OkHttp
            // request built below.
            val cloudRequest = CloudApiRequest(
                Uri.parse("$serverHost/insitem"),
                Uri.parse(serverHost).host.orEmpty(),
                "/insitem",
                requestType = "/insitem"
            )
            // A null user id or cursor is sent as an empty string, so the JSON always carries all
            // three keys.
            val params = hashMapOf(
                "user_name" to userName,
                "user_id" to (userId ?: ""),
                "next_max_id" to (maxId ?: "")
            )
            val body = Gson().toJson(params)
            // The signed url carries the token and date that go into the headers
            val signedUri = Uri.parse(ServerTimelineConfig.signer.signUrl(cloudRequest, body))
            // Headers come from the app context and the signed url; a missing package name becomes
            // "UnKnown" and a missing token or date an empty value.
            val headers = mapOf(
                "X-Synerix-App-Name" to (ParseEnv.appContext?.applicationContext?.packageName ?: "UnKnown"),
                "X-Synerix-Country" to DeviceInfo.getCountry(ParseEnv.appContext),
                "X-Synerix-Version" to DeviceInfo.getVersionName(ParseEnv.appContext),
                "X-Synerix-Token" to (signedUri.getQueryParameter("x-synerix-token") ?: ""),
                "X-Synerix-Date" to (signedUri.getQueryParameter("x-synerix-date") ?: "")
            )
            val requestBuilder = Request.Builder().url("$serverHost/insitem")
                .post(body.toRequestBody(ServerTimelineConfig.mediaType))
            for ((key, value) in headers) {
                requestBuilder.header(key, value)
            }
            val request = requestBuilder.build()
            // Any exception from the call or the JSON parsing is caught here, which leaves result
            // null.
            runCatching {
                NetworkLoader.client().newCall(request).execute().use { response ->
                    AppLogger.trace { "[V2]server response = $response" }
                    if (response.isSuccessful) {
                        val bodyString = response.peekBody(Long.MAX_VALUE).string()
                        AppLogger.trace { "[V2]server body = $bodyString" }
                        if (bodyString.isNotEmpty()) {
                            // Only a body shaped as data.response yields a record; a non-2xx
                            // status, an empty body or a missing object keeps result null.
                            val responseJson = JSONObject(bodyString).optJSONObject("data")
                                ?.optJSONObject("response")
                            if (responseJson != null) {
                                val items = responseJson.optJSONArray("items")
                                // A missing next_max_id reaches the parser as null.
                                result = ServerTimelineConfig.parseTimeline(
                                    userName,
                                    optStringOrNull("next_max_id", responseJson),
                                    items
                                )
                            }
                        }
                    }
                    latch.countDown()
                }
            }
            latch.countDown()
            runCatching {
                // Waits at most 20 seconds; an interrupt is caught and the current result is used.
                latch.await(20, TimeUnit.SECONDS)
            }
            AppLogger.trace { "[V2]parse timeline end by server , isSuccess = $result" }
            if (result != null) {
                EventAgent.logEvent("timeline_server_success", null)
            }
            result
        } else {
            // A null or empty picture url sends even later pages through web profile info.
            val noAvatar = upUser.profilePicUrl.isNullOrEmpty()
            // With cookies disabled the direct requests go out without a cookie.
            val userCookie = if (CookieHolder.cookieDisabled) null else CookieHolder.cookie
            /*
            * Fall back to the cached profile when the user id is unknown
            * */
            val userId = upUser.userId ?: synchronized(InsProfileCache) {
                InsProfileCache.profiles[userName]
            }?.ownerId
            AppLogger.trace { "[V2]parse timeline by self profile, userId=$userId, maxId=$maxId" }
            /*
            * Graphql only loads further pages of a user with known id and avatar;
            * everything else goes through web profile info
            * */
            val result = if (userId == null || maxId.isNullOrEmpty() || noAvatar) {
                val t = SystemClock.elapsedRealtime()
                ParseEnv.eventListener?.invoke(null, "timeline_v1_first_start", null)
                val url = "$apiHost/api/v1/users/web_profile_info/?username=$userName"
                val header = hashMapOf("x-ig-app-id" to "YOUR_IG_APP_ID")
                AppLogger.trace { "[V2]start parse url = $url" }
                ParseExecutor.execute(
                    NetworkLoader.build(url, userCookie, header, null),
                    UserTimelineParser(t, userName)
                )
            } else if (userId.isEmpty()) {
                ParseExecutor.failure(
                    3001,
                    "https://www.instagram.com/$userName/",
                    "Load more timeline data error: can not find userId by $userName"
                )
            } else {
                val docId = "7950326061742207"
                AppLogger.trace { "[V2]profile parse start from graphql, userId=$userId" }
                val t = SystemClock.elapsedRealtime()
                ParseEnv.eventListener?.invoke(null, "timeline_v1_start", null)
                // The variables are URL-encoded JSON: id "42" with cursor "abc" gives
                // {"id":"42","first":24,"after":"abc"}, which asks for 24 posts after the cursor.
                val apiUrl =
                    "$webHost/graphql/query/?doc_id=" + docId + "&variables=" + URLEncoder.encode(
                        JSONObject().apply {
                            put("id", userId)
                            put("first", 24)
                            if (maxId.isNotEmpty()) {
                                put("after", maxId)
                            }
                        }.toString(),
                        "UTF-8"
                    )

                val result = ParseExecutor.execute(
                    NetworkLoader.build(apiUrl, userCookie, null),
                    TimelinePageParser()
                )
                // The success event needs at least one media item, not just a parsed page.
                result.data?.let {
                    if (it.mediaItems?.isNotEmpty() == true) {
                        ParseEnv.logElapsedEvent(t, null, "timeline_v1_success", null)
                    }
                }
                result
            }
            // Both direct routes copy hasMore from the parse result onto the returned timeline; a
            // result without data yields null.
            result.data?.apply { hasMore = result.hasMore() }
        }
        // post_parse_success, like the route success events, fires only for a non-empty media
        // list.
        if (timeline?.mediaItems?.isNotEmpty() == true) {
            EventAgent.logEvent("post_parse_success", null)
        }
        callback(timeline)
    }

    /** The hosts the timeline loads from, settable so that a stand-in server can answer. */
    companion object {
        /**
         * Volatile so a host set on one thread is seen by loads on another.
         */
        @Volatile
        var serverHost: String = "https://timeline-api.example"

        @Volatile
        var apiHost: String = "https://i.instagram.com"

        @Volatile
        var webHost: String = "https://www.instagram.com"
    }
}
