/*
 * Lists entry kinds, each with a fixed integer code (codes skip 2).
 */
package selnevia.instagram.video.downloader.photo.data

enum class HotItemType(val value: Int) {
    UNKNOWN(0),
    TYPE_MEDIA(1),
    TYPE_HEAD_AD(3),
    TYPE_BOTTOM_AD(4),
    TYPE_SATISFIED(5),
    FOOTER_LOADING(6)
}
