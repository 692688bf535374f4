package app.ins.profile

import com.synerix.android.ump.ins.data.InsUserProfile

class InsProfileRecord {
    @kotlin.jvm.JvmField
    var cursor: String? = null
    @kotlin.jvm.JvmField
    var profile: InsUserProfile? = null
    @kotlin.jvm.JvmField
    var items: ArrayList<Any>? = null
    /**
     * Defaults to true, so a new record reports that more items are available.
     */
    @kotlin.jvm.JvmField
    var hasMore: Boolean = true

    /** The cursor of the next page, under the name the timeline parsers set it by. */
    var caption: String?
        get() = cursor
        set(value) {
            cursor = value
        }

    /** The posts of the page. */
    var mediaItems: List<InsFeedPost>?
        get() = items?.filterIsInstance<InsFeedPost>()
        set(value) {
            items = value?.let { ArrayList<Any>(it) }
        }
}
