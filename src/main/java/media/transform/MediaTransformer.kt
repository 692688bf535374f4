/*
 * Combines a request's video and optional audio into one file. Each track is re-encoded by Media3
 * Transformer into cacheDir, video as H.264 and audio as AAC, and MediaXMuxer then muxes the two
 * results into destFile. Each transcode suspends until TransformListener resumes it, either with
 * the output or with an ExportException that propagates out of fetch.
 */
package media.transform

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Transformer
import app.download.EventAgent
import app.export.Exporter
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import muxer.MediaXMuxer
import content.ParseInput
import java.io.File

class MediaTransformer(private val cacheDir: File) :
    Exporter<TransformRequest, File> {

    override fun getName(): String = "mediaXTransformer"

    /**
     * The muxer is built on the first mux call only, so requests without audio never create it.
     */
    private val muxerLazy = lazy { MediaXMuxer(AppContextHolder.getAppContext(), Holder) }


    override fun bindInput(input: ParseInput) {
        val request = input as TransformRequest
    }

    override suspend fun fetch(input: TransformRequest): File? {
        EventAgent.logEvent("mux_start_transform", Bundle())
        val audioFile = input.audioFile
        var videoFile = input.videoFile
        // Without audio, the video file is returned as given and nothing is re-encoded.
        if (audioFile == null) return videoFile
        val tempExt = "_transform"
        // transcode yields null only for a null file, so these fallbacks apply only then; a failed
        // export throws instead.
        val videoDest = transcode(videoFile, MimeTypes.VIDEO_H264)
            ?: return input.videoFile
        delay(300)
        val audioDest = transcode(audioFile, MimeTypes.AUDIO_AAC)
            ?: return videoDest
        val muxer = muxerLazy.value
        val destFile = muxer.mux(videoDest, audioDest, input.destFile)
        EventAgent.logEvent("mux_succeed$tempExt", Bundle())
        return destFile
    }

    private suspend fun transcode(file: File?, mimeType: String): File? {
        if (file == null) return null
        val isVideo = MimeTypes.isVideo(mimeType)
        val isAudio = MimeTypes.isAudio(mimeType)
        check(isVideo || isAudio) {
            "MimeType $mimeType not support."
        }
        val name = file.name
        // Everything after the first dot is replaced. "clip.part.webm" becomes "clip.mp4", an
        // audio "track.m4a" becomes "track.mp3", and a name with no dot is kept as is.
        val index = name.indexOf(".")
        val ext = if (isVideo) "mp4" else "mp3"
        val fileName = if (index != -1) name.replaceRange(
            index + 1,
            name.length,
            ext
        )
        else name
        val destFile = File(cacheDir, fileName)
        // The Transformer is built and started on the main thread, and its listener is called back
        // there.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { cont ->
                val listener = TransformListener(
                    file, cont, destFile, mimeType
                )
                val mi = EditedMediaItem.Builder(MediaItem.fromUri(Uri.fromFile(file))).build()
                Transformer.Builder(AppContextHolder.getAppContext()).apply {
                    if (isVideo)
                        setVideoMimeType(mimeType)
                    else
                        setAudioMimeType(mimeType)
                }.addListener(listener).build().start(mi, destFile.path)
            }
        }
    }


}
