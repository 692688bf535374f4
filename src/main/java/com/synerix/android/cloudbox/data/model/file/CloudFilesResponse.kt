/*
 * Gson model for one page of a cloud file listing; mediaOnly narrows the page to media entries and
 * recounts the per-type totals.
 */
package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloudFilesResponse(
    @SerializedName("has_more") val hasMore: Int,
    val list: List<CloudFileInfo>?,
    val videoCount: Int = 0,
    val imageCount: Int = 0,
    val audioCount: Int = 0,
) {
    fun mediaOnly(): CloudFilesResponse {
        // A null list stays null, so all three counts come back as zero.
        val mediaList = list?.filter { it.isMedia() }
        var videoCount = 0
        var imageCount = 0
        var audioCount = 0
        mediaList?.forEach {
            // The first matching branch wins, so an entry that is both video and image counts
            // once, as video.
            when {
                it.isVideo() -> videoCount++
                it.isAudio() -> audioCount++
                it.isImage() -> imageCount++
            }
        }
        return copy(
            hasMore = hasMore,
            list = mediaList,
            videoCount = videoCount,
            imageCount = imageCount,
            audioCount = audioCount,
        )
    }
}
