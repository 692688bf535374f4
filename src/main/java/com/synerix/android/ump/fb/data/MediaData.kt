/*
 * Holds one media entry: its type, quality, size in pixels, video and audio URLs, byte size,
 * duration and codec. Equality and hashing cover every property except codec, so entries that
 * differ only in codec count as equal. compareTo orders entries by qualityValue from highest to
 * lowest, so a plain sort puts the best entry first.
 */
package com.synerix.android.ump.fb.data

data class MediaData(
    val type: MediaType,
    var qualityLevel: Int = -1,
    var qualityLabel: String = "",
    var qualityValue: Int = -1,
    var width: Int = 0,
    var height: Int = 0,
    var downloadUrl: String? = null,
    var audioUrl: String? = null,
    var size: Long = 0L,
    var duration: Long = 0L,
    var codec: String? = ""
) : Comparable<MediaData> {


    /**
     * Requires the exact same class, then compares every property but codec, in step with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaData

        if (type != other.type) return false
        if (qualityLevel != other.qualityLevel) return false
        if (qualityLabel != other.qualityLabel) return false
        if (qualityValue != other.qualityValue) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (downloadUrl != other.downloadUrl) return false
        if (audioUrl != other.audioUrl) return false
        if (size != other.size) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Leaves codec out, matching equals, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + qualityLevel
        result = 31 * result + qualityLabel.hashCode()
        result = 31 * result + qualityValue
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }


    /**
     * The leading newline prints a list of entries one per line; qualityLevel, width, height and
     * audioUrl are not shown.
     */
    override fun toString(): String {
        return "\nMediaData(type=$type, codec = $codec ,qualityLabel=$qualityLabel," +
                "qualityValue=$qualityValue, downloadUrl=$downloadUrl, size=$size, duration=$duration)"
    }

    // Sorts by descending quality value
    override fun compareTo(other: MediaData): Int {
        // Example: comparing an entry with value 1 to one with value 3 gives 3 - 1 = 2, a positive
        // result, so the value 1 entry sorts after the value 3 entry.
        return other.qualityValue - qualityValue
    }

    /**
     * Text labels for common qualities, plus integer levels ordered from audio at 0 up to 4.
     */
    companion object {
        const val SD_LABEL = "360P"

        const val HD_LABEL = "720P"

        const val AUDIO_LABEL = "Audio"

        const val AUDIO_RESOLUTION = 0

        const val SD_RESOLUTION = 1

        const val HD_RESOLUTION = 2

        const val HD_1080_RESOLUTION = 3

        const val HD_2K_RESOLUTION = 4
    }

}
