/*
 * Wraps a cloud file's category number and answers whether it is video, audio, image or any of the
 * three.
 */
package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep

/**
 * One entry of the cloud file list. category is the netdisk's file kind: 1 video, 2 audio,
 * 3 image; other values (documents, archives...) are not media.
 */
@Keep
data class CloudFileInfo(
    val category: Int
) {
    fun isVideo(): Boolean = category == CATEGORY_VIDEO

    fun isAudio(): Boolean = category == CATEGORY_AUDIO

    fun isImage(): Boolean = category == CATEGORY_IMAGE

    /**
     * Any category other than 1, 2 or 3 gives false; for example, 4 is not media.
     */
    fun isMedia(): Boolean = isVideo() || isAudio() || isImage()

    companion object {
        const val CATEGORY_VIDEO = 1
        const val CATEGORY_AUDIO = 2
        const val CATEGORY_IMAGE = 3
    }
}
