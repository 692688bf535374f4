/*
 * Pairs a changeable kind tag with an untyped payload, which may be null.
 */
package selnevia.instagram.video.downloader.photo.data

data class RecommendItem(var type: HotItemType, val data: Any?)
