/*
 * Media kinds, each paired with an integer code; 0 marks UNKNOWN.
 */
package com.synerix.android.downloader.downloading.data

/**
 * 视频：1
 * 音频：2
 * 图片：3
 */
enum class MediaType(val value: Int) {
    UNKNOWN(0),
    VIDEO(1),
    AUDIO(2),
    IMAGE(3);

    companion object

}
