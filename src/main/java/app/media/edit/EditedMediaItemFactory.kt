package app.media.edit

import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.transformer.EditedMediaItem

/**
 * Creates an [EditedMediaItem.Builder] for the media at the given [Uri].
 */
object EditedMediaItemFactory {
    /**
     * Returns the builder rather than a built item, so callers can still configure edits before
     * build().
     */
    fun buildEditedMediaItem(uri: Uri): EditedMediaItem.Builder {
        return EditedMediaItem.Builder(
            MediaItem.Builder()
                .setUri(uri)
                .build(),
        )
    }
}
