/*
 * Groups the MediaData entries for one item under a shared type, id and thumbnail URL.
 */
package com.synerix.android.ump.fb.data

data class MediaSet(
    val type: MediaType,
    var id: String? = null,
    var thumbnailUrl: String? = null,
    var dataList: List<MediaData>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also accepts subclasses; dataList is compared element by element through
        // List equality, which uses MediaData.equals and so ignores each entry's codec.
        if (other !is MediaSet) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (dataList != other.dataList) return false

        return true
    }

    /**
     * Null id, thumbnailUrl or dataList each add 0, keeping hashes in step with equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (dataList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaSet(\ntype=$type, id=$id, thumbnailUrl=$thumbnailUrl, " +
                "\nmediaList=$dataList)\n"
    }


}
