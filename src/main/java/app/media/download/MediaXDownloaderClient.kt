package app.media.download

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.MetadataRetriever
import app.download.cache.ProductMgr
import app.loader.FetchCoroutine
import app.ui2.CacheResult
import app.ui2.DeferredProvider
import app.ui2.DiskCacheEditor
import downloader.core.MediaXDownloaderCore
import kotlinx.coroutines.coroutineScope
import re.Logger
import media.transform.TransformRequest
import media.transform.TransformSource
import mediatype.MediaType2
import stream.StreamSource
import java.io.File
import java.util.UUID

@UnstableApi
class MediaXDownloaderClient(
    private val context: Context,
    private val downloadSource: MediaXDownloaderCore,
    private val audioExtractor: TransformSource?,
    private val listener: Logger?
) {
    companion object {
        fun buildAudioFile(request: DownloadRequest, file: File?): File {
            val lastPathSegment = Uri.parse(request.attachAudioUrl)?.lastPathSegment
            var ext: String? = null
            if (lastPathSegment != null) {
                val mimeType = request.mediaType
                var subType = mimeType.subtype()
                // Wildcard types fall back to a default extension for their family.
                if ("*" == mimeType.type() || "*" == subType) {
                    subType = if (mimeType.matches(MediaType2.ANY_IMAGE)) {
                        "jpg"
                    } else if (mimeType.matches(MediaType2.ANY_VIDEO)) {
                        "mp4"
                    } else if (mimeType.matches(MediaType2.ANY_AUDIO)) {
                        "mp3"
                    } else {
                        ""
                    }
                }
                // Without a dot in the segment, the request type's subtype is used; an empty
                // result adds no dot.
                ext = lastPathSegment.substringAfterLast(".", subType)
            }

            ext = ext.orEmpty()

            if (ext.isNotEmpty()) {
                ext = ".$ext"
            }

            val name = "${UUID.randomUUID()}$ext"
            // A null directory throws IllegalStateException; inside download this is caught and
            // logged.
            checkNotNull(file) { "Can not create audio file: $request, dir=$file" }
            return File(file, name)
        }
    }

    suspend fun download(
        request: DownloadRequest,
        cacheEditor: DiskCacheEditor,
        streamRef: StreamSource.Ref,
        resumable: Boolean
    ): CacheResult? {
        val downloadResult = downloadSource.download(
            url = request.downloadUrl,
            id = request.taskId,
            parameter = cacheEditor,
            listener = null,
            streamRef = streamRef,
            resumable = resumable,
            extraHeaders = request.httpRequestHeaders
        ) ?: return null
        // Only video results are checked for a missing audio track; others return unchanged.
        if (!MimeTypes.isVideo(request.mediaType.toString())) return downloadResult
        try {
            val file = cacheEditor.file.value
            val fileUri = Uri.fromFile(file)
            val mediaItem = MediaItem.fromUri(fileUri)
            val metadataFuture = MetadataRetriever.retrieveMetadata(context, mediaItem)
            // Blocks the calling coroutine's thread until track metadata is read.
            val trackGroups = metadataFuture.get()
            val trackTypes = trackGroups.trackTypes
            // Track type 1 is audio.
            val hasAudioTrack = trackTypes.any { it == 1 }
            listener?.log(TrackCheckMessage(trackGroups, hasAudioTrack, file))
            val audioUrl = request.attachAudioUrl
            // A video that has audio, or has no audio URL or extractor, is returned as downloaded.
            if (hasAudioTrack || audioUrl == null || audioUrl.isEmpty() || audioExtractor == null) {
                return downloadResult
            }
            listener?.log(DiagnosticMessage(0, file, request))
            // The audio file sits beside the video in the same directory.
            val audioFile = buildAudioFile(request, cacheEditor.file.value.parentFile)
            // The "-audio" suffix keeps this task id apart from the video's.
            downloadSource.download(
                url = audioUrl,
                id = "${request.taskId}-audio",
                parameter = DiskCacheEditor(DeferredProvider(audioFile, 0)),
                listener = ProductMgr,
                streamRef = null,
                resumable = true,
                extraHeaders = request.httpRequestHeaders
            )
            listener?.log(MixedLogMessage(audioFile, 0))
            // Output path equals the input, so the merged file replaces the video in place.
            coroutineScope(
                FetchCoroutine(
                    null,
                    audioExtractor,
                    TransformRequest(inputPath = file, audioPath = audioFile, outputPath = file)
                )
            )
            listener?.log(DebugMessage(file, 0))
        } catch (e: Throwable) {
            listener?.error(e, ValueSupplier(0))
        }
        return downloadResult
    }
}
