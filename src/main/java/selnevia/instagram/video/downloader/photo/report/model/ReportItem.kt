/*
 * Gson model for one report item about a parsed link. The snake_case keys cover the link itself,
 * the uploading user, one node within the link, and a "from" source. Every field is nullable, so a
 * key missing from the JSON leaves its field null.
 */
package selnevia.instagram.video.downloader.photo.report.model

import com.google.gson.annotations.SerializedName

data class ReportItem(
    @SerializedName("link_parse_id") val parseSourceId: String?,
    @SerializedName("link_parse_type") val parseSourceType: String?,
    @SerializedName("link_parse_url") val parseSourceUrl: String?,

    @SerializedName("link_video_tag") val parseSourceTags: String?,
    @SerializedName("link_like_num") val parseLikesNum: Int?,
    @SerializedName("link_comment_num") val parseCommentNum: Int?,
    @SerializedName("up_user_id") val upUserId: String?,
    @SerializedName("up_user_img") val upUserAvatar: String?,
    @SerializedName("up_user_nick_name") val upUserNickname: String?,

    @SerializedName("node_id") val nodeItemId: String?,
    @SerializedName("node_type") val nodeItemType: String?,
    @SerializedName("node_img") val nodeItemCover: String?,
    @SerializedName("node_url") val nodeItemSource: String?,

    @SerializedName("from") val from: String?
)
