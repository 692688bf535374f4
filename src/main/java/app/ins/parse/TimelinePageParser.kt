/*
 * Parses a timeline page response. It builds the profile from data.user, merges it into the shared
 * profile cache, and returns an InsProfileRecord whose media list and cursor come from the owner's
 * timeline media.
 */
package app.ins.parse

import app.ins.profile.InsProfileCache
import app.ins.profile.InsProfileRecord
import logging.AppLogger
import org.json.JSONObject

class TimelinePageParser : Function1<String, Any> {
    override fun invoke(content: String): Any {
        val root = JSONObject(content)
        val data = root.optJSONObject("data")
        val user = data?.optJSONObject("user")
        val timelineEdges = user?.optJSONObject("edge_owner_to_timeline_media")
        val pageInfo = timelineEdges?.optJSONObject("page_info")

        val profile = InsPostParser.parseUserProfile(user, false)
        AppLogger.analytics.log { "timeline page profile: $profile" }
        InsProfileCache.instance.mergeProfile(profile)

        val result = InsProfileRecord().apply {
            this.profile = profile
            // Set here first, then overwritten by parseTimelineEdges only when another page
            // exists.
            this.caption = pageInfo?.optString("end_cursor")
            if (timelineEdges != null) {
                TimelineEdgeParser.parseTimelineEdges(timelineEdges, this)
            }
        }
        return result
    }
}
