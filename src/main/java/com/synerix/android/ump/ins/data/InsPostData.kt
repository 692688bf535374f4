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
    override fun toString(): String {
        return "InsPostData(parseClient=$parseClient, hasSilentVideo=$hasSilentVideo, basicInfo=$basicInfo, userProfile=$userProfile, nodes=$nodes)"
    }
}
