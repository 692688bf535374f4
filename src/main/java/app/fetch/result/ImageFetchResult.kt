/*
 * Holds a decoded image, whether it was sampled and the data source it came from, as a fetch
 * result compared by value.
 */
package app.fetch.result

import app.imageloader.ImageBitmap
import source.DataSource

class ImageFetchResult(
    val image: ImageBitmap,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : FetchResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageFetchResult) return false
        if (image != other.image) return false
        if (isSampled != other.isSampled) return false
        if (dataSource != other.dataSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, with the 31 multiplier, so equal
        // results hash alike.
        var result = image.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageFetchResult(image=$image, isSampled=$isSampled, dataSource=$dataSource)"
    }
}
