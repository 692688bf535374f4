/*
 * Reads device images from MediaStore into MediaStoreItem rows. The most recently modified images
 * come first. Columns other than id and path may be missing; when they are, the item gets a
 * default of an empty string or 0. Width and height are swapped for rotated images.
 */
package app.core

import android.content.Context
import android.provider.MediaStore
import app.media.download.DebugMessage
import app.media5.MediaStoreItem
import app.media5.MediaType2
import re.Logger

class MediaImageQuery(
    val source: Logger
) {

    val _uiState = lazy(
        DebugMessage(this, 1)
    )

    companion object {

        // Any media type other than IMAGE yields an empty list without touching the resolver.
        fun queryImages(context: Context, mediaType: MediaType2): List<MediaStoreItem> {
            if (mediaType != MediaType2.IMAGE) return emptyList()
            val list = mutableListOf<MediaStoreItem>()
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.ORIENTATION,
            )
            // runCatching swallows any query or cursor error. Rows added before a failure are
            // still returned, so the result may be partial.
            runCatching {
                val cursor = context.contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                )
                // A null cursor leaves the list empty; use closes the cursor even when reading
                // throws.
                cursor?.use { c ->
                    val idCol =
                        c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val nameCol =
                        c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    val mimeCol =
                        c.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                    val dataCol =
                        c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val bucketCol =
                        c.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val widthCol =
                        c.getColumnIndex(MediaStore.Images.Media.WIDTH)
                    val heightCol =
                        c.getColumnIndex(MediaStore.Images.Media.HEIGHT)
                    val dateModifiedCol =
                        c.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                    val orientationCol =
                        c.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
                    while (c.moveToNext()) {
                        val id = c.getLong(idCol)
                        // The elvis applies to the else branch, so a null value in an existing
                        // column also becomes an empty string.
                        val displayName = if (nameCol == -1) "" else c.getString(nameCol) ?: ""
                        val mimeType = if (mimeCol == -1) "" else c.getString(mimeCol) ?: ""
                        val localPath = c.getString(dataCol) ?: ""
                        val bucketName = if (bucketCol == -1) "" else c.getString(bucketCol) ?: ""
                        val width = if (widthCol == -1) 0 else c.getInt(widthCol)
                        val height = if (heightCol == -1) 0 else c.getInt(heightCol)
                        val dateModified = if (dateModifiedCol == -1) 0L else c.getLong(dateModifiedCol)
                        val orientation = if (orientationCol == -1) 0 else c.getInt(orientationCol)

                        // 旋转角度为 90 的奇数倍时交换宽高
                        val isRotated = orientation / 90 % 2 != 0
                        // For example, orientation 90 gives 1 % 2 = 1 and is swapped, 180 gives 2
                        // % 2 = 0 and is kept, and 270 gives 3 % 2 = 1 and is swapped.
                        val finalWidth = if (isRotated) height else width
                        val finalHeight = if (isRotated) width else height

                        // folderName is always empty and duration always 0 for images.
                        list.add(
                            MediaStoreItem(
                                mediaType = MediaType2.IMAGE,
                                id = id,
                                displayName = displayName,
                                mimeType = mimeType,
                                localPath = localPath,
                                folderName = "",
                                bucketName = bucketName,
                                duration = 0L,
                                width = finalWidth,
                                height = finalHeight,
                                dateModified = dateModified,
                                orientation = orientation
                            )
                        )
                    }
                }
            }
            return list
        }
    }

}
