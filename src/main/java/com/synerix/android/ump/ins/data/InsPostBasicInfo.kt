/*
 * Holds a post's basic fields as mutable properties, and prints all of them in toString.
 */
package com.synerix.android.ump.ins.data

class InsPostBasicInfo {
    var id: String? = null
    var displayUrl: String? = null
    var takenAtTimestampInSeconds: Long = 0
    /**
     * Starts at -1 rather than 0, so an unset count can be told apart from a real zero.
     */
    var commentCount: Long = -1
    var starCount: Long = -1
    var caption: String? = null

    override fun toString(): String {
        return "InsPostBasicInfo(id=$id, displayUrl=$displayUrl, takenAtTimestampInSeconds=$takenAtTimestampInSeconds, commentCount=$commentCount, starCount=$starCount, caption=$caption)"
    }
}
