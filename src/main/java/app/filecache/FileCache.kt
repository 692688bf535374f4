/*
 * Implementations are told of each cache event by key, together with its image request, and can
 * pick the destination file for each key.
 */
package app.filecache

import app.image.options.CacheKey
import app.ui.actions.ImageRequest
import java.io.File

/** Receives the image cache's events and may supply the file an entry is written to. */
interface FileCache {
    fun onEvent(event: CacheKey, value: ImageRequest)

    /** The file to write the entry to, or null to leave the choice to the cache. */
    fun getOutputFile(event: CacheKey): File?
}
