/*
 * Starts and tracks pulling the audio track out of a downloaded video into a separate audio
 * download task. Progress is held in the shared `extractResults` map, keyed by a string built from
 * the source task's media source and the item's local URI. `startExtract` turns a finished video
 * task into a new audio-only `DownloadTask` and registers it. `runExtraction` then marks the key
 * as in progress, picks an output location and extracts on a background coroutine. On completion
 * it either stores and emits the finished task or drops the key so extraction can be tried again.
 */
package app.audio.extract

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import app.callbacks.ConfigSupplierAction
import app.callbacks.MultiValueAction
import app.core.PrefsHelper2
import app.download.EventAgent
import app.download.view.ClickActionInvoker
import app.dialog.MultiActionProvider
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import logging.AppLogger
import app.media.MediaType2
import app.purchase.MediaInfo
import app.init2.AppScopeHolder
import firebase.perf.toFlowValue
import app.download3.audioSubDir
import app.toast.ToastHelper
import app.util.mustEmit
import click.throttle.MainThreadRunner
import com.synerix.android.downloads.db.LinkInfo
import media.extract.MediaExtractHelper
import media.files.MediaStoreInserter
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.extract.ExtractResult
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 音频分离核心逻辑。
 * 在内存中持有 [extractResults]。
 */
object AudioExtractManager {

    /**
     * Values are keyed by the string from `buildExtractKey`, which is also the new audio task's
     * `mediaInfo.source`. An entry holds 4097 while running and is switched to 4099 on success. A
     * failed run removes it, so a missing entry means "never run or failed".
     */
    val extractResults = ConcurrentHashMap<String, ExtractResult>()

    @JvmOverloads
    fun startExtract(
        task: DownloadTask?,
        context: Context,
        displayUrl: String?,
        callback: ((Boolean, DownloadTask?) -> Unit)? = null,
    ) {
        // The flag is set to true on every call, even when the key cannot be built and nothing
        // else happens.
        App.instance?.applicationContext?.let { PrefsHelper2.putBoolean2(it, "is_have_extract_done", true) }

        // A null key (no source or no display URL) makes the whole call a no-op, and the callback
        // is never invoked.
        val extractKey = buildExtractKey(task?.mediaInfo?.source, displayUrl)
        if (extractKey != null) {
            // 4099：已完成，4097：提取中
            when (extractResults[extractKey]?.code) {
                4099 -> {
                    ToastHelper.showResText(R.string.complete_extract)
                    callback?.invoke(true, null)
                }
                4097 -> {
                    ToastHelper.showResText(R.string.extracting)
                    callback?.invoke(false, null)
                }
                else -> {
                    ToastHelper.showResText(R.string.start_extract)
                    val items = ArrayList<LinkInfo>()
                    // The audio task gets a fresh `MediaInfo` whose source is the extract key, not
                    // the video's source. This lets `runExtraction` and `findAudioTask` find it by
                    // that key. Length starts at 0 and is filled in after extraction.
                    val minimalMediaInfo: MediaInfo? = task?.mediaInfo?.let { base ->
                        val now = System.currentTimeMillis()
                        MediaInfo(
                            source = extractKey,
                            username = base.username,
                            fullName = base.fullName,
                            userId = base.userId,
                            profilePicUrl = base.profilePicUrl,
                            caption = base.caption,
                            thumbnail = base.thumbnail,
                            takenAtTimestampInSeconds = base.takenAtTimestampInSeconds,
                            timestamp = now,
                            type = "audio",
                            totalLength = 0L,
                            endCause = -1,
                            from = base.from,
                            accountUserId = base.accountUserId,
                            downloadRecord = 0,
                            definition = base.definition,
                            downloadHeader = base.downloadHeader,
                            supportFhd = false,
                            appType = base.appType,
                            updateTimestamp = now,
                        )
                    }

                    // The `displayUrl` argument is matched against each link's `localUri`, so only
                    // the one file shown to the user is extracted.
                    task?.linkInfoList?.firstOrNull { it.localUri == displayUrl }?.let { info ->
                        val linkInfo = LinkInfo.Builder().apply {
                            this.displayUrl = info.displayUrl ?: ""
                            url = "audio_prefix_${info.url}"
                            this.extractKey = extractKey
                            type = "audio"
                            // Safe here because `localUri` equals `displayUrl`, which must be
                            // non-null for the key to exist.
                            localUri = info.localUri!!
                        }.let { LinkInfo(it) }
                        items.add(linkInfo)
                    }

                    // If the video task has no `MediaInfo` or no link matches, no task is created
                    // and the callback is not called.
                    if (minimalMediaInfo != null && items.isNotEmpty()) {
                        val taskId = DownloadTask(minimalMediaInfo, items)
                        DownloadManager.addTask(taskId)
                        runExtraction(taskId, context, callback)
                    }
                }
            }
        }
    }

    /**
     * Finds an already stored audio task for this video item. It must have the matching key as
     * source, a non-empty `audioUri` on its first link, and that link ended in SUCCESS. A task
     * whose extraction only set `audioUri` therefore does not count. It returns null if the task
     * list state has no value yet.
     */
    fun findAudioTask(task: DownloadTask?, extractKey: String?): DownloadTask? {
        val key = buildExtractKey(task?.mediaInfo?.source, extractKey)
        if (task == null || task.mediaInfo.source == null) return null
        return DownloadManager.taskListState.toFlowValue()?.firstOrNull {
            it.mediaInfo.source == key && it.linkInfoList.getOrNull(0)?.audioUri?.isNotEmpty() == true &&
                it.linkInfoList[0].endCause == DownloadStatus.SUCCESS.ordinal
        }
    }

    fun buildExtractKey(source: String?, itemLocal: String?): String? {
        if (source == null || itemLocal == null) return null
        return "audio_prefix__${source}_$itemLocal"
    }

    fun isExtracted(task: DownloadTask?, info: LinkInfo): Boolean {
        val key = buildExtractKey(task?.mediaInfo?.source, info.localUri)
        val result = key?.let { extractResults[it] }
        // Counts as extracted if the in-memory entry is done, or if a stored task with this key
        // already has an audioUri and ended in success.
        return (result != null && result.code == 4099) || findAudioTask(task, info.localUri) != null
    }

    /**
     * Only the first link of the task is processed. The callback's first argument is true on every
     * path except the "already extracting" checks in the callers. The second argument is the task
     * only on success.
     */
    fun runExtraction(
        task: DownloadTask,
        context: Context,
        callback: ((Boolean, DownloadTask?) -> Unit)?,
    ) {
        val selectedUri = task.linkInfoList.getOrNull(0)?.localUri

        // With no input URI, it reports done right away without touching `extractResults`.
        if (selectedUri == null || selectedUri.isEmpty()) {
            callback?.invoke(true, null)
            return
        }

        val extractKey = task.mediaInfo.source
        val placeholder = ExtractResult(extractKey, 4097, "", "")
        // The in-progress marker is stored before the coroutine starts, so a second tap during
        // extraction hits the 4097 branch.
        extractResults[extractKey] = placeholder

        val source = task.mediaInfo.username
        // Example: username "alice" at time 123 gives "alice123.aac". On the pre-29 path the name
        // becomes "alice123.aac.mp3".
        val outputName = "$source${System.currentTimeMillis()}" + ".aac"
        // Output target, in priority order: the saved external SD tree, then the custom download
        // tree, then a MediaStore download entry on API 29+, falling back to a file in external
        // cache. Below 29, a file in the app's audio subdirectory is used. A tree is skipped if
        // parsing or file creation throws or yields null.
        val finalOutputUri: Uri = context
            .getSharedPreferences("common_sp", Context.MODE_PRIVATE)
            .getString("local_external_sd_writable_uri", null)
            ?.let { tree ->
                runCatching { DocumentFile.fromTreeUri(context, Uri.parse(tree))?.createFile(MediaType2.AUDIO.type(), outputName)?.uri }
                    .onFailure { it.printStackTrace() }
                    .getOrNull()
            }
            ?: context.getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                .getString("custom_download_path", null)
                ?.let { tree ->
                    runCatching { DocumentFile.fromTreeUri(context, Uri.parse(tree))?.createFile(MediaType2.AUDIO.type(), outputName)?.uri }
                        .onFailure { it.printStackTrace() }
                        .getOrNull()
                }
            ?: if (Build.VERSION.SDK_INT >= 29) {
                val cacheDir = App.instance?.externalCacheDir?.absolutePath
                val cacheDirPath = "$cacheDir${File.separator}$outputName"
                MediaStoreInserter.insertDownload(App.instance!!, outputName, MediaType2.AUDIO.type(), source)
                    ?: Uri.fromFile(File(cacheDirPath))
            } else {
                val audioDir = App.instance!!.audioSubDir(MediaType2.AUDIO.type(), source)
                val baseName = outputName + ".mp3"
                Uri.fromFile(File(audioDir, baseName))
            }
        // The URI is recorded before extraction runs. Success is signalled separately by
        // `endCause`.
        task.linkInfoList[0].audioUri = finalOutputUri.toString()

        AppScopeHolder.scope.launch {
            // Locking on `MediaExtractHelper` serializes extractions. Each one wipes and recreates
            // the shared cache subdirectory, which would otherwise delete another run's working
            // files.
            val intermediate: Uri? = synchronized(MediaExtractHelper) {
                val appContext = App.instance!!
                MediaExtractHelper.getExternalCacheSubdir(appContext)?.let {
                    it.deleteRecursively()
                }
                MediaExtractHelper.getExternalCacheSubdir(appContext)?.mkdirs()

                if (selectedUri.isNotEmpty()) {
                    val inputFile = MediaExtractHelper.resolveFileFromUri(appContext, Uri.parse(selectedUri))
                    if (inputFile != null) {
                        // If extraction throws, the cache subdirectory is reset and the error
                        // recorded. The block then returns null, which leads to the failure
                        // branch.
                        val result = runCatching {
                            MediaExtractHelper.extractAudioToFile(appContext, inputFile.absolutePath)
                        }.getOrElse { error ->
                            MediaExtractHelper.getExternalCacheSubdir(appContext)?.let {
                                it.deleteRecursively()
                            }
                            MediaExtractHelper.getExternalCacheSubdir(appContext)?.mkdirs()
                            EventAgent.recordError(error)
                            null
                        }
                        if (result != null) {
                            val size = result.length()
                            AppLogger.worker.execute(PurchaseScopeHolder(size))
                            // The extracted file size becomes the audio task's total length,
                            // replacing the 0 set in `startExtract`.
                            task.mediaInfo.totalLength = size
                            // The returned URI is only used as the success signal and stored in
                            // the result entry. The copy goes to `finalOutputUri`.
                            return@synchronized MediaExtractHelper.saveUriToFile(appContext, result, finalOutputUri)
                        }
                    }
                }
                null
            }
            if (intermediate != null) {
                EventAgent.logEvent("extraction_success", null)
                // Only an entry still present in the map is completed. If it was removed
                // meanwhile, the status is updated and the callback gets a null task.
                extractResults[task.mediaInfo.source]?.let { existing ->
                    existing.code = 4099
                    existing.uri = intermediate.toString()
                    DownloadManager.getDownloadLogger()
                        .execute(ClickActionInvoker(task, 3))
                    task.isOriginal = true
                    task.linkInfoList.getOrNull(0)?.let { link ->
                        link.endCause = DownloadStatus.SUCCESS.ordinal
                        DownloadManager.getDownloadLogger()
                            .execute(MultiActionProvider(task, 3))
                        // The link and media info are written to the DAO only after `endCause` is
                        // set, so the stored record already reads as successful.
                        DownloadManager.getLinkInfoDao().update(link)
                        DownloadManager.getMediaInfoDao().update(task.mediaInfo)
                        DownloadManager.removedTasksFlow.mustEmit(task)
                    }
                    MainThreadRunner.runOnMainThread { MultiValueAction(3).invoke() }
                    task.updateStatus()
                    AppLogger.worker.execute { "process: downloadStatus: " + task.downloadStatus }
                    callback?.invoke(true, task)
                    return@launch
                }
            } else {
                EventAgent.logEvent("extraction_fail", null)
                // Removing the key lets the next `startExtract` or `extractIfIdle` start over
                // instead of seeing "extracting".
                extractResults.remove(task.mediaInfo.source)
                MainThreadRunner.runOnMainThread { ConfigSupplierAction(3).invoke() }
            }
            task.updateStatus()
            callback?.invoke(true, null)
        }
    }

    /**
     * Expects an audio task whose source is already the extract key. Only a running extraction
     * blocks it. A finished (4099) or missing entry starts `runExtraction` again.
     */
    fun extractIfIdle(
        task: DownloadTask?,
        ctx: Context,
        onDone: (Boolean, DownloadTask?) -> Unit,
    ) {
        if (task == null || task.mediaInfo.source == null) return
        val key = task.mediaInfo.source
        when (extractResults[key]?.code) {
            4097 -> {
                ToastHelper.showResText(R.string.extracting)
                onDone(false, null)
            }
            else -> {
                ToastHelper.showResText(R.string.start_extract)
                runExtraction(task, ctx, onDone)
            }
        }
    }
}
