/*
 * Carries what one download needs: source URL, task id, media type, an optional separate audio URL
 * and headers.
 */
package app.media.download

import com.google.common.net.MediaType as MediaType2

data class DownloadRequest(
    val downloadUrl: String,
    val taskId: String,
    val mediaType: MediaType2,
    val attachAudioUrl: String?,
    val httpRequestHeaders: Map<String, String>?,
)
