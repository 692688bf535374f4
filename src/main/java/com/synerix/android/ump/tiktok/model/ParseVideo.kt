/*
 * Describes one downloadable video variant: its URL, pixel size, definition, length and codec,
 * with named values for codecType.
 */
package com.synerix.android.ump.tiktok.model

data class ParseVideo(
    val downloadUrl: String,
    val width: Int,
    val height: Int,
    val isFHD: Boolean = false,
    val videoDefinition: String = "",
    val videoLength: Long = 0L,
    val codecType: String = "",
    val backupDownloadUrl: String? = null,
) {
    companion object {
        const val CODEC_H264 = "h264"
        const val CODEC_H265 = "h265_hvc1"
    }
}
