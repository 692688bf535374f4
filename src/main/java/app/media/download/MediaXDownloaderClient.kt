/*
 * Downloads a media file and, for video with no audio track, fetches a separate audio stream and
 * hands it to audioExtractor with the video. download first lets MediaXDownloaderCore write the
 * main file through the cache editor, and non-video results return at once. For video it probes
 * tracks with Media3's MetadataRetriever. Only when audio is missing, an audio URL is given and
 * audioExtractor exists does it download the audio beside the video. The video file is then both
 * the extractor's input and its destination.
 */
package app.media.download

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.MetadataRetriever
import app.download.cache.DefaultDownloadListener
import result.CacheResult
import app.ui2.DeferredProvider
import app.ui2.DiskCacheEditor
import downloader.core.MediaXDownloaderCore
import kotlinx.coroutines.coroutineScope
import logging.AppLogger
import media.transform.TransformRequest
import media.transform.TransformSource
import com.google.common.net.MediaType as MediaType2
import downloader.core.DownloadListener
import java.io.File
import java.util.UUID

@UnstableApi
class MediaXDownloaderClient(
    private val context: Context,
    private val downloadSource: MediaXDownloaderCore,
    private val audioExtractor: TransformSource?,
    private val listener: AppLogger.EventBusImpl?
) {
    companion object {
        /**
         * The name is a random UUID plus an extension from the audio URL's last path segment. When
         * that segment has no dot, the request's subtype is used, so ".../clip" with video/mp4
         * gives a ".mp4" name. A URL with no path segment gives no extension.
         */
        fun buildAudioFile(request: DownloadRequest, file: File?): File {
            val lastPathSegment = Uri.parse(request.attachAudioUrl)?.lastPathSegment
            var ext: String? = null
            if (lastPathSegment != null) {
                val mimeType = request.mediaType
                var subType = mimeType.subtype()
                // Wildcard types fall back to a default extension for their family.
                if ("*" == mimeType.type() || "*" == subType) {
                    subType = if (mimeType.`is`(MediaType2.ANY_IMAGE_TYPE)) {
                        "jpg"
                    } else if (mimeType.`is`(MediaType2.ANY_VIDEO_TYPE)) {
                        "mp4"
                    } else if (mimeType.`is`(MediaType2.ANY_AUDIO_TYPE)) {
                        "mp3"
                    } else {
                        ""
                    }
                }
                ext = lastPathSegment.substringAfterLast(".", subType)
            }

            ext = ext.orEmpty()

            if (ext.isNotEmpty()) {
                ext = ".$ext"
            }

            val name = "${UUID.randomUUID()}$ext"
            // A null dir throws IllegalStateException, after the name has been made.
            checkNotNull(file) { "Can not create audio file: $request, dir=$file" }
            return File(file, name)
        }
    }

    suspend fun download(
        request: DownloadRequest,
        cacheEditor: DiskCacheEditor,
        streamRef: DownloadListener?,
        resumable: Boolean
    ): CacheResult? {
        // resumable is passed as throwOnError. A null result ends the call with null before any
        // audio work.
        val downloadResult = downloadSource.download(
            url = request.downloadUrl,
            uniqueId = request.taskId,
            downloadType = cacheEditor,
            descr = null,
            downloadListener = streamRef,
            throwOnError = resumable,
            headers = request.httpRequestHeaders
        ) ?: return null
        if (!MimeTypes.isVideo(request.mediaType.toString())) return downloadResult
        try {
            // Assumes the editor's target is the written File; a cast failure lands in the catch
            // below.
            val file = cacheEditor.provider.target as File
            val fileUri = Uri.fromFile(file)
            val mediaItem = MediaItem.fromUri(fileUri)
            val metadataFuture = MetadataRetriever.retrieveMetadata(context, mediaItem)
            // Blocks until the metadata future completes.
            val trackGroups = metadataFuture.get()
            val trackTypes = trackGroups.trackTypes
            // Track type 1 is audio.
            val hasAudioTrack = trackTypes.any { it == 1 }
            listener?.log(TrackCheckMessage(trackGroups, hasAudioTrack, file))
            val audioUrl = request.attachAudioUrl
            if (hasAudioTrack || audioUrl == null || audioUrl.isEmpty() || audioExtractor == null) {
                return downloadResult
            }
            listener?.log(DiagnosticMessage(0, file, request))
            val audioFile = buildAudioFile(request, file.parentFile)
            // Audio goes to a sibling of the video under taskId + "-audio". It always throws on
            // error, which skips the extractor.
            downloadSource.download(
                url = audioUrl,
                uniqueId = "${request.taskId}-audio",
                downloadType = DiskCacheEditor(DeferredProvider(audioFile, 0)),
                descr = DefaultDownloadListener,
                downloadListener = null,
                throwOnError = true,
                headers = request.httpRequestHeaders
            )
            listener?.log(MixedLogMessage(audioFile, 0))
            audioExtractor.load(TransformRequest(videoFile = file, audioFile = audioFile, destFile = file))
            listener?.log(DebugMessage(file, 0))
        } catch (e: Throwable) {
            // Any failure from probing to extraction is logged, and the main download result is
            // still returned.
            listener?.error(e, ValueSupplier(0))
        }
        return downloadResult
    }
}
