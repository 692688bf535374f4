package selnevia.instagram.video.downloader.photo.report.model

import zt.b_2

data class ReportItem(
    @b_2("link_parse_id") val parseSourceId: String?,
    @b_2("link_parse_type") val parseSourceType: String?,
    @b_2("link_parse_url") val parseSourceUrl: String?,

    @b_2("link_video_tag") val parseSourceTags: String?,
    @b_2("link_like_num") val parseLikesNum: Int?,
    @b_2("link_comment_num") val parseCommentNum: Int?,
    @b_2("up_user_id") val upUserId: String?,
    @b_2("up_user_img") val upUserAvatar: String?,
    @b_2("up_user_nick_name") val upUserNickname: String?,

    @b_2("node_id") val nodeItemId: String?,
    @b_2("node_type") val nodeItemType: String?,
    @b_2("node_img") val nodeItemCover: String?,
    @b_2("node_url") val nodeItemSource: String?,

    @b_2("from") val from: String?
)
