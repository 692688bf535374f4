/*
 * Describes one media stream of a post by its address, type, quality and size. Audio and video are
 * told apart by a case-insensitive substring search in contentType.
 */
package com.synerix.android.ump.ins.data

data class InsPostDashInfo(
    var baseUrl: String? = "",  // 地址
    var contentType: String = "", // type (video/audio)
    var quality: String = "",
    var qualityLabel: String = "",
    var fileSize: Long = 0,  // 文件大小
    var width: Int = 0, // 宽
    var height: Int = 0, // 高
    val tag: String = "dash",
    val duration: Long = 0
) {

    /** The flags below as properties, for the callers that read them so. */
    @get:JvmName("audioFlag")
    val isAudio: Boolean get() = isAudio()

    @get:JvmName("videoFlag")
    val isVideo: Boolean get() = isVideo()

    @get:JvmName("fhdFlag")
    val isFHD: Boolean get() = isFHD()

    fun isAudio(): Boolean {
        val lower = contentType.lowercase()
        return lower.contains("audio")
    }

    /**
     * A contentType of "Video/MP4" matches here, and one holding both words passes both checks.
     */
    fun isVideo(): Boolean {
        val lower = contentType.lowercase()
        return lower.contains("video")
    }

    fun isFHD(): Boolean {
        // 2073600 is 1920×1080, so a 1920×1080 stream counts even without a label, and an "FHD"
        // label in any case counts at any size.
        return qualityLabel.lowercase().equals("fhd") || width * height >= 2073600
    }
}
