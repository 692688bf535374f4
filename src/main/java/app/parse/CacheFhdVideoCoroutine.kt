/*
 * Records a URL with its file name and size through ParseLinkCacheWriter; cache() throws if
 * fileSize is null.
 */
package app.parse

import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheWriter

class CacheFhdVideoCoroutine(
    private val url: String,
    private val fileName: String,
    private val fileSize: Long?,
) {
    suspend fun cache() {
        val writer = ParseLinkCacheWriter
        writer.insertEntry(url, fileName, fileSize!!)
    }
}
