package app.media5

/**
 * One row of the device's MediaStore as the media pickers list it. Width and height are already
 * swapped for a rotated photo; orientation keeps the stored angle.
 */
data class MediaStoreItem(
    val mediaType: MediaType2,
    val id: Long,
    val displayName: String,
    val mimeType: String,
    val localPath: String,
    val folderName: String,
    val bucketName: String,
    val duration: Long,
    val width: Int,
    val height: Int,
    val dateModified: Long,
    val orientation: Int,
)
