/*
 * Produces an enhanced copy of a video with Media3 Transformer. export() loads the colour effects
 * on the IO dispatcher: a fixed adjustment set when the effect URL is "AUTO", otherwise a colour
 * LUT. It then switches to the main thread, where startTransformer creates a fresh output file,
 * starts the transformer and begins polling progress. The ExportListener built there receives this
 * view model. onCompleted takes the finished file, saves it through DownloadWriter, navigates on,
 * records the export in VideoExportDb and sets progress to 100. outputUri holds the source path
 * while exporting and the output URI afterwards.
 */
package app.enhance2

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.effect.Brightness
import androidx.media3.effect.ColorTemperature
import androidx.media3.effect.Contrast
import androidx.media3.effect.GlEffect
import androidx.media3.effect.LanczosResample
import androidx.media3.effect.Presentation
import androidx.media3.effect.Saturation
import androidx.media3.effect.Sharpen
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.JsonUtil
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import androidx.core.os.bundleOf
import app.enhance.loadAsColorLutNoHardware
import com.android.now.appcontext.AppContextHolder
import com.android.now.mediax.effect.ext.db.db.VideoExportDb
import com.google.common.collect.ImmutableList
import media.compose.buildComposition
import video.export.VideoExportRecord
import files.fileExtension
import files.fileNameWithoutExtension
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.DownloadWriter
import app.image.ImageLoaderProvider as ImageLoader
import logging.AppLogger as Logger
import com.google.common.net.MediaType as MediaType2
import export.VideoExportParams as EnhanceModel
import org.json.JSONException
import app.init2.AppScopeHolder
import app.download.EventAgent

/**
 * A null model turns export into a no-op.
 */
class VideoExportingViewModel(
    val model: EnhanceModel?,
) : ViewModel() {

    var activity: VideoExportingActivity? = null
    /**
     * Holds the transformer most recently started by startTransformer.
     */
    var transformer: Transformer? = null

    /**
     * Percent progress. ProgressPoller writes it while the export runs, and onCompleted sets it to
     * 100.
     */
    val progress = MutableStateFlow(0)

    /**
     * The export being prepared (its effects loading) before the transformer starts; dropping it
     * (setting null) stops that preparation.
     */
    var pendingExport: kotlinx.coroutines.Job? = null
        set(value) {
            // Only assigning null cancels the current job. Assigning a new job replaces the old
            // one without cancelling it.
            if (value == null) field?.cancel()
            field = value
        }
    /**
     * Empty until export runs, then the source path, then the output file URI once onCompleted
     * succeeds.
     */
    val outputUri = MutableStateFlow("")

    @SuppressLint("UnsafeOptInUsageError")
    fun export() {
        // With no model the method returns without changing any state.
        val e = model ?: return
        outputUri.value = e.path

        // A missing effect, or one with no download URL, gives an empty name, which goes to the
        // LUT branch.
        val effectName = e.effect?.downloadUrl ?: ""

        pendingExport = viewModelScope.launch(Dispatchers.IO) {
            val effects: List<GlEffect> = if (effectName == AUTO) {
                listOf(
                    Brightness(0.0105f),
                    Contrast(0.04f),
                    Saturation(1.0192f),
                    Sharpen(0.5f),
                    ColorTemperature(-0.04f),
                )
            } else {
                // If loading throws or returns no LUT, the list is empty and the export still runs
                // with only the scaling effects.
                runCatching {
                    val colorLut = ImageLoader.getService().loadAsColorLutNoHardware(
                        AppContextHolder.getContext(),
                        effectName
                    )
                    colorLut?.let { listOf(it) }
                }.getOrNull() ?: emptyList()
            }
            // The transformer is built and started on the main thread, and its listener callbacks
            // arrive on that thread's looper.
            withContext(Dispatchers.Main) {
                startTransformer(effects)
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startTransformer(effects: List<GlEffect>) {
        // export checked model for null before launching, and export is the only caller.
        val videoPath = model!!.path
        try {
            EventAgent.logEvent("video_enhance_export_start", null)

            // The same random id names the output file and keys the database record written in
            // onCompleted.
            val exportId = UUID.randomUUID().toString()
            val videoName = "${exportId}.mp4"
            // An IOException thrown from here is caught below, so no transformer is started.
            val file = createOutputFile(videoName)
            val videoOutputPath = file.absolutePath

            val mediaItem = MediaItem.fromUri(videoPath)

            val listener = ExportListener(this, exportId, videoPath, file)
            val localTransformer = Transformer.Builder(AppContextHolder.getContext())
                .addListener(listener)
                .build()
            transformer = localTransformer

            // The 10000-pixel width bound leaves height as the limit. For example, a 3840x2160
            // source fits the 10000x1080 box at half size, giving 1920x1080.
            val resample = LanczosResample.scaleToFit(10000, 1080)
            // Presentation then sets the output height to 1080 and keeps the aspect ratio.
            val effectList = Presentation.createForHeight(1080)
            // The scaling effects come first, so the colour effects run on frames already at
            // output size.
            val videoEffects = ImmutableList.copyOf(
                listOf<GlEffect>(resample, effectList) + effects
            )
            val composition = mediaItem.buildComposition(videoEffects)

            // start returns at once, and the export then runs in the background until the listener
            // is told the result.
            localTransformer.start(composition, videoOutputPath)

            // 更新进度
            val handler = Handler(AppContextHolder.getContext().mainLooper)
            val progressHolder = ProgressHolder()

            // Posts the first poll. ProgressPoller then reposts itself every 20 ms until the
            // transformer reports that no export is running.
            handler.post(ProgressPoller(localTransformer, progressHolder, this, handler))

        } catch (e: IOException) {
            // Every tree gets the exception. The message is set when the loop reaches the first
            // tree that accepts ERROR, and every tree from then on gets it.
            Logger.tag("video-enhance")
            if (Logger.isLoggable(Log.ERROR)) {
                var message: String? = null
                for (tree in Logger.trees) {
                    if (message == null && tree.isLoggable(Log.ERROR)) {
                        message = "export failed"
                    }
                    tree.log(Log.ERROR, e, message)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createOutputFile(name: String): File {
        val outputDirectory =
            AppContextHolder.getContext().getExternalFilesDir(/* type= */ null)
        val outputFile = File(outputDirectory, OUTPUT_DIRECTORY + name)
        outputFile.parentFile?.mkdirs()
        // Fails with IllegalStateException if a file of the same name exists and cannot be
        // deleted.
        check(!outputFile.exists() || outputFile.delete()) {
            "Could not delete the previous export output file"
        }
        // createNewFile returns false if the file already exists, so this check also fails on a
        // file created between the two steps.
        check(outputFile.createNewFile()) { "Could not create the export output file" }
        return outputFile
    }

    /**
     * Runs on the caller's dispatcher. Only the navigation step switches to the main thread.
     */
    suspend fun onCompleted(
        exportId: String,
        videoPath: String,
        file: File,
        exportResult: ExportResult
    ) {
        Logger.tag("video-enhance")
        Logger.i { "onCompleted: $videoPath -> ${file.absolutePath}, $exportResult" }

        try {
            val videoUrl = Uri.fromFile(file).toString()
            // Puts the current time in milliseconds between the base name and the extension, so
            // saves of the same file get different names.
            val fileName =
                videoUrl.fileNameWithoutExtension() + '_' + System.currentTimeMillis() + '.' + videoUrl.fileExtension()
            val mediaType = MediaType2.ANY_VIDEO_TYPE.type()
            DownloadWriter(
                AppContextHolder.getContext(),
                videoUrl,
                fileName,
                null,
                mediaType
            ).prepareOutput()

            // Logs the effect's name, or an empty string when there is no effect.
            val effectOrdinal: String = model?.effect?.name ?: ""
            EventAgent.logEvent(
                "video_enhance_export_success",
                bundleOf(Pair("type", effectOrdinal))
            )
            withContext(Dispatchers.Main) {
                SaveNavigationCoroutine(videoUrl, this@VideoExportingViewModel).invoke()
            }
            val exportDb = VideoExportDb.instance
            // The record links the export id, the source path, the output URI and the current
            // time.
            val record = VideoExportRecord(exportId, videoPath, videoUrl, System.currentTimeMillis(), 0)
            exportDb.videoExportDao().insert(record)


            outputUri.value = videoUrl
            // Prints the result as JSON indented by 2 spaces and splits it on newlines, so each
            // line becomes its own log entry.
            JsonUtil.exportResultAsJsonObject(exportResult)
                .put("device", JsonUtil.getDeviceDetailsAsJsonObject())
                .toString(2)
                .split(BR)
                .forEach { s ->
                    Logger.tag("video-enhance")
                    Logger.i { s }
                }
        } catch (e: JSONException) {
            Logger.tag("video-enhance")
            if (Logger.isLoggable(Log.ERROR)) {
                var message: String? = null
                for (tree in Logger.trees) {
                    if (message == null && tree.isLoggable(Log.ERROR)) {
                        message = "Unable to convert exportResult to JSON"
                    }
                    tree.log(Log.ERROR, e, message)
                }
            }
        }

        // Reached after success or after a JSONException, so a failure in only the JSON logging
        // still shows 100. Any other exception skips this line.
        progress.value = 100
    }

    companion object {

        /**
         * Compared against the effect's download URL, not its name.
         */
        private const val AUTO = "AUTO"

        private const val BR = "\n"

        /**
         * Subfolder of the app's external files directory that holds the exported videos.
         */
        private const val OUTPUT_DIRECTORY = "media3-transform-output/"
    }
}
