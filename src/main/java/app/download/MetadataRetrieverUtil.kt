/*
 * A null retriever is a no-op; otherwise release() is called on it.
 */
package app.download

import android.media.MediaMetadataRetriever

/** Releases a metadata retriever once it is no longer needed. */
object MetadataRetrieverUtil {
    fun close(retriever: MediaMetadataRetriever?) {
        retriever?.release()
    }
}
