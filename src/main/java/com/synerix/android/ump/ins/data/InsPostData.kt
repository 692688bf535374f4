package com.synerix.android.ump.ins.data

class InsPostData {
    var basicInfo: InsPostBasicInfo? = null
    var userProfile: InsUserProfile? = null
    var nodes: ArrayList<InsPostDataNode>? = null

    var isUseTwoSpace: Boolean = false

    //无声
    val hasSilentVideo: Boolean
        get() {
            nodes?.let { nodes ->
                if (nodes.isNotEmpty()) {
                    for (node in nodes) {
                        val isSilent = node.isSilent
                        // Only an explicit 0 means sound. A null flag counts as silent, so one
                        // such node makes the whole post silent.
                        if (isSilent == null || isSilent != 0) {
                            return true
                        }
                    }
                }
            }
            // Null or empty nodes give false.
            return false
        }

    var parseClient: String = ""

    /** The shortcode of the post's link, the key it is stored under once parsed. */
    var shortcode: String = ""

    /** Other posts offered beside this one (a cover-segmented link's candidates). */
    var recommendations: List<InsPostData>? = null

    /** The ids of the history records that hold this post's media. */
    private var cacheIds: List<String> = emptyList()

    /** A post of one video node. */
    val isSingleVideo: Boolean
        get() = nodes?.let { it.size == 1 && it[0].isVideo } == true

    /** The record ids set so far, or else the item ids of the nodes (the ids their records will get). */
    fun getCacheIdsIfAdd(): List<String> =
        cacheIds.ifEmpty { nodes?.mapNotNull { it.itemId?.takeIf { id -> id.isNotEmpty() } }.orEmpty() }

    fun setCacheIds(ids: List<String>) {
        cacheIds = ids.toList()
    }
    override fun toString(): String {
        return "InsPostData(parseClient=$parseClient, hasSilentVideo=$hasSilentVideo, basicInfo=$basicInfo, userProfile=$userProfile, nodes=$nodes)"
    }
}
