/*
 * A mutable holder for one timeline post. url, postData and starCountText are aliases that read
 * and write link, post and likes.
 */
package app.ins.profile

import com.synerix.android.ump.ins.data.InsPostData

/**
 * One post of a user's timeline page: its id, link, preview, like count as shown, caption and the
 * media read from it.
 */
class InsFeedPost {
    var id: String? = null
    var link: String? = null
    var displayUrl: String? = null
    var thumbnailUrl: String? = null
    /**
     * Defaults to false until set.
     */
    var isVideo: Boolean = false
    /**
     * The like count is kept as display text, not as a number.
     */
    var likes: String? = null
    var caption: String? = null
    var post: InsPostData? = null

    /** link, post and likes under the names the timeline store reads them by. */
    var url: String?
        get() = link
        set(value) {
            link = value
        }

    var postData: InsPostData?
        get() = post
        set(value) {
            post = value
        }

    var starCountText: String?
        get() = likes
        set(value) {
            likes = value
        }

    /**
     * Leaves out caption, the preview URLs and the post data to keep log lines short.
     */
    override fun toString(): String = "InsFeedPost(id=$id, link=$link, isVideo=$isVideo, likes=$likes)"
}
