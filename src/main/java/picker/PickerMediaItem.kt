/*
 * Picker media entry: id, path, width, height and bucket display name.
 */
package picker

data class PickerMediaItem(
    val id: Long,
    val path: String,
    val width: Int,
    val height: Int,
    val bucketDisplayName: String
)
