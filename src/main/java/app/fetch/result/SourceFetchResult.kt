/*
 * Holds an image source, an optional mime type and the data source it came from, as a fetch result
 * compared by value.
 */
package app.fetch.result

import source.DataSource
import source.ImageSource

class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceFetchResult) return false
        if (source != other.source) return false
        if (mimeType != other.mimeType) return false
        if (dataSource != other.dataSource) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null mime type adds 0, and equals treats two null mime types as equal, so the two stay
        // consistent.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "SourceFetchResult(source=$source, mimeType=$mimeType, dataSource=$dataSource)"
    }
}
