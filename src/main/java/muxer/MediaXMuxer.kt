/*
 * Combines the video track of one file with the audio of another into an MP4 using Media3
 * Transformer. The export is written to a uniquely named file in the cache directory and then
 * moved to the requested path. exportComposition suspends the caller until the listener resumes
 * it, and analytics events mark the start and success, with the elapsed time.
 */
package muxer

import android.content.Context
import android.net.Uri
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import app.download.EventAgent
import app.media.edit.EditedMediaItemFactory
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import media.transform.Holder
import java.io.File
import java.util.UUID

class MediaXMuxer(
    val context: Context, key: Holder
) {

    suspend fun exportComposition(
        transformer: Transformer,
        composition: Composition,
        outputPath: String
    ): ExportResult {
        // The listener is added and the export started on the main thread. The caller stays
        // suspended until ExportListener resumes it with a result or an exception.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                transformer.addListener(ExportListener(this@MediaXMuxer, continuation))
                transformer.start(composition, outputPath)
            }
        }
    }

    suspend fun mux(
        videoFile: File,
        audioFile: File,
        outputPath: File
    ): File {
        var tempOutputFile: File
        val startTime = System.currentTimeMillis()
        val dir = File(context.cacheDir, "mux_temp_dir")
        dir.mkdirs()
        // A random UUID name keeps concurrent mux calls from writing to the same temporary file.
        tempOutputFile = File(dir, "${UUID.randomUUID()}.mp4")

        val videoItem = EditedMediaItemFactory.buildEditedMediaItem(Uri.fromFile(videoFile)).setRemoveAudio(true).build()
        val videoSequence: EditedMediaItemSequence = EditedMediaItemSequence.Builder(videoItem).build()
        val audioItem = EditedMediaItemFactory.buildEditedMediaItem(Uri.fromFile(audioFile)).build()
        val audioSequence: EditedMediaItemSequence = EditedMediaItemSequence.Builder(audioItem).build()
        // The first sequence supplies the video with its audio removed, and the second supplies
        // the audio. setTransmuxVideo requests that video samples be copied without re-encoding.
        val composition: Composition =
            Composition.Builder(ImmutableList.of(videoSequence, audioSequence)).setTransmuxVideo(true).build()
        EventAgent.logEvent("mux_start", android.os.Bundle())

        val transformer: Transformer = Transformer.Builder(context).build()
        val exportResult =
            exportComposition(transformer, composition, tempOutputFile.path)
        // Move the result into place, falling back to copy and delete when renaming fails.
        if (outputPath.path != tempOutputFile.path) {
            val renameSuccess = tempOutputFile.renameTo(outputPath)
            if (!renameSuccess) {
                tempOutputFile.copyTo(outputPath, overwrite = true)
                tempOutputFile.delete()
            }
            // From here on, the returned file is the requested path, whether the rename or the
            // copy did the move.
            tempOutputFile = outputPath
        }

        // Wall-clock milliseconds covering the setup, the export and the move.
        val timeMills = System.currentTimeMillis() - startTime
        EventAgent.logEvent(
            "mux_succeed",
            android.os.Bundle().apply {
                putLong("time_mills", timeMills)
            })
        return tempOutputFile
    }
}
