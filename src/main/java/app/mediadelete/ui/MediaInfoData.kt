/*
 * Holds the source url, user name, avatar url, caption and selectable media items.
 */
package app.mediadelete.ui

data class MediaInfoData(
    val sourceUrl: String,
    val userProfileUrl: String?,
    val userName: String,
    val mediaDesc: String,
    val mediaItemList: ArrayList<MediaItemData>,
)
