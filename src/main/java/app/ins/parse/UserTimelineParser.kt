/*
 * Parses a user's timeline response into an InsProfileRecord. It builds the profile by hand from
 * data.user under the given userName, caches the owner id, and merges the profile into the profile
 * cache before reading the media edges.
 */
package app.ins.parse

import com.synerix.android.ump.ins.data.InsUserProfile
import app.config3.AppConfig
import app.network3.UserIdCache
import app.ins.profile.InsProfileCache
import app.ins.profile.InsProfileRecord
import logging.AppLogger
import org.json.JSONObject

class UserTimelineParser(
    private val startTimeMs: Long,
    private val userName: String
) : Function1<String, Any> {
    override fun invoke(content: String): Any {
        AppLogger.analytics.log { "user timeline content: $content" }
        val root = JSONObject(content)
        val data = root.optJSONObject("data")
        // When data or user is missing, this record is returned with no profile and no media.
        val record = InsProfileRecord()
        if (data != null) {
            val user = data.optJSONObject("user")
            if (user != null) {
                val profile = InsUserProfile()
                profile.userName = userName
                profile.fullName = user.optString("full_name")
                profile.profilePicUrl = user.optString("profile_pic_url_hd")
                // The HD picture is preferred, with a fallback to the regular URL when it is
                // absent or empty.
                if (profile.profilePicUrl.isNullOrEmpty()) {
                    profile.profilePicUrl = user.optString("profile_pic_url")
                }
                profile.ownerId = user.optString("id")
                if (!profile.ownerId.isNullOrEmpty()) {
                    // The owner id is stored under the requested userName rather than any name in
                    // the response.
                    UserIdCache.userIds[userName] = profile.ownerId!!
                }
                profile.isPrivate = user.optBoolean("is_private")
                InsProfileCache.instance.mergeProfile(profile)
                record.profile = profile
                val timelineEdges = user.optJSONObject("edge_owner_to_timeline_media")
                if (timelineEdges != null) {
                    TimelineEdgeParser.parseTimelineEdges(timelineEdges, record)
                }
            }
        }
        // First-success timing, measured from startTimeMs, is recorded only when at least one post
        // was parsed.
        if (record.mediaItems?.isNotEmpty() == true) {
            AppConfig.timing.record(startTimeMs, null, "timeline_v1_first_success", null)
        }
        return record
    }
}
