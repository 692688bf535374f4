package com.synerix.android.ump.ins.data

/**
 * Every field has a default, so an empty node can be built and filled in later; backupDownload may
 * nest another node of this type.
 */
data class InsPostDataNode(
    var isVideo: Boolean = false,
    var isAudio: Boolean = false,
    var mediaUrl: String? = null,
    var backupUrl: String? = null,
    var attachAudioUrl: String? = null,
    var thumbnailUrl: String? = null,
    var displayUrl: String? = null,
    var itemId: String? = null,
    var owner: InsUserProfile? = null,
    var isSilent: Int? = 0,
    var duration: Long = 0L,
    var quality: String = "",
    var qualityLabel: String = "",
    var fileSize: Long = 0L,
    var backupDownload: InsPostDataNode? = null,
    var downloadHeader: String? = null
) {
    /**
     * Matches "fhd" in any case, using the root locale; the default empty label gives false.
     */
    /** isFHD() as a property, for the callers that read it so. */
    @get:JvmName("fhdFlag")
    val isFHD: Boolean get() = isFHD()

    /** isSilent under the name the parsers set it by: 0 has sound, 1 none, 2 sound in attachAudioUrl. */
    var silent: Int?
        @JvmName("silentValue") get() = isSilent
        @JvmName("assignSilent")
        set(value) {
            isSilent = value
        }

    /** The node to download from when this one fails. */
    @JvmName("attachBackupDownload")
    fun setBackupDownload(node: InsPostDataNode?) {
        backupDownload = node
    }

    fun isFHD(): Boolean {
        return qualityLabel.lowercase().equals("fhd")
    }
}
