/*
 * Holds static helpers that copy media between content Uris, file paths and an app cache folder
 * using MediaExtractor, MediaMuxer and the content resolver. One helper writes a video's audio
 * samples into a new MPEG-4 file without decoding them. Another checks on an IO coroutine whether
 * a source has an audio track. A third copies a content Uri into the cache folder. The last writes
 * a temp file back to a content Uri or a file path. getExternalCacheSubdir provides the shared
 * cache folder, and saveUriToFile hands content Uris to copyFileToUri.
 */
package media.extract

import android.content.ContentValues
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.URLUtil
import app.contentcopy.ContentCopier
import app.download.EventAgent
import app.floating.button.MultiLogAction
import logging.AppLogger
import selnevia.instagram.video.downloader.photo.app.App
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MediaExtractHelper {

    /**
     * Extract only the audio portion of the video into a file.
     *
     *
     */
    @JvmStatic
    fun extractAudioToFile(ctx: App, videoPath: String): File {
        // The name comes from the current time in milliseconds and sits in the shared cache
        // subfolder.
        val audioFile = File(getExternalCacheSubdir(ctx), "${System.currentTimeMillis()}.aac")
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(videoPath)
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                // Only tracks whose MIME type starts with audio/ are copied into the muxer.
                if (!TextUtils.isEmpty(mime) && mime?.startsWith("audio/") == true) {
                    extractor.selectTrack(i)
                    // Any earlier file of the same name is removed before the muxer writes to that
                    // path.
                    if (audioFile.exists()) {
                        audioFile.delete()
                    }
                    muxer = MediaMuxer(
                        audioFile.absolutePath,
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                    )
                    // This is the only track added to the new muxer, so it gets index 0, which is
                    // the index writeSampleData uses below.
                    muxer.addTrack(format)
                    muxer.start()
                    // A 500 KiB buffer holds one compressed sample at a time between the extractor
                    // and the muxer.
                    val byteBuffer = ByteBuffer.allocate(500 * 1024)
                    val bufferInfo = MediaCodec.BufferInfo()
                    while (true) {
                        // readSampleData returns a negative value once no samples remain; any size
                        // of zero or less ends the copy.
                        val sampleSize = extractor.readSampleData(byteBuffer, 0)
                        if (sampleSize > 0) {
                            bufferInfo.flags = extractor.sampleFlags
                            bufferInfo.offset = 0
                            bufferInfo.size = sampleSize
                            bufferInfo.presentationTimeUs = extractor.sampleTime
                            muxer.writeSampleData(0, byteBuffer, bufferInfo)
                            extractor.advance()
                        } else {
                            // At the end of the samples, the track is unselected and the muxer is
                            // stopped and released, which finishes the file.
                            extractor.unselectTrack(i)
                            muxer.stop()
                            muxer.release()
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are recorded and swallowed, so the caller still gets the file path even if
            // nothing was written.
            EventAgent.recordError(e)
            e.printStackTrace()
        } finally {
            // Each release sits in its own try, so a failure in the first does not skip the
            // second.
            try {
                extractor.release()
            } catch (e: java.lang.Exception) {
            }
            try {
                muxer?.release()
            } catch (e: java.lang.Exception) {
            }
        }
        if (audioFile.exists()) {
            val length = audioFile.length()

        }
        // The same File is returned whether or not the extraction succeeded; callers must check
        // that it exists.
        return audioFile
    }

    /**
     * copy Content Uri to Media Store
     *
     *
     */
    @JvmStatic
    fun copyFileToUri(context: Context, uri: Uri, toFile: File): Uri? {
        // Only content Uris are written; every other scheme falls through to null.
        if (URLUtil.isContentUrl(uri.toString())) {
            // The query only checks that the Uri resolves to at least one row before its output
            // stream is opened.
            val query =
                context.contentResolver.query(uri, null, null, null, null, null)
            if (query != null) {
                query.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The bytes of toFile are copied into the Uri's output stream.
                        toFile.inputStream().use { input ->
                            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                                input.copyTo(outputStream)
                                // Clears the MediaStore pending flag so the item becomes visible;
                                // any failure here is ignored and the copy still counts.
                                runCatching {
                                    context.contentResolver.update(uri, ContentValues().apply {
                                        put(MediaStore.Images.Media.IS_PENDING, 0)
                                    }, null, null)
                                }
                                // Returning from inside the use blocks still closes the stream,
                                // the input and the cursor.
                                return uri
                            }
                        }
                    }
                }
            }
        }
        // Reached when the Uri is not content, the query returns null or no row, or no output
        // stream opens.
        return null
    }

    /**
     * 获取sd卡扩展缓存文件夹
     *
     *
     */
    @JvmStatic
    fun getExternalCacheSubdir(context: Context): File? {
        // The external cache directory can be null when external storage is unavailable, and
        // callers then get null.
        val file = context.applicationContext.externalCacheDir
        if (file != null) {
            // The subfolder is created on first use and reused by the extract and copy helpers.
            return File(file, "ins3_extract_wk_2").apply {
                if (!exists()) mkdirs()
            }
        }
        return null
    }

    /***
     * 检测视频里面是否包含音轨
     */
    @JvmStatic
    fun hasAudioTrack(context: Context, source: String?, callback: (Boolean) -> Unit) {
        // A null source answers false at once on the caller's thread, without starting a
        // coroutine.
        source ?: run {
            callback(false)
            return
        }
        AppLogger.log(MultiLogAction(source, 1))
        // The scan runs on an IO thread, and the callback is invoked on that thread, not on the
        // caller's.
        GlobalScope.launch(Dispatchers.IO) {
            val mediaExtractor = MediaExtractor()
            try {
                if (URLUtil.isContentUrl(source)) {
                    // A content Uri is opened read-only, and its descriptor is closed once the
                    // extractor has been given it.
                    val openFileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(source), "r")
                    openFileDescriptor?.run {
                        mediaExtractor.setDataSource(fileDescriptor)
                        close()
                    }
                } else {
                    mediaExtractor.setDataSource(source)
                }
                // The first audio track reports true and leaves the coroutine; the finally block
                // still releases the extractor.
                repeat(mediaExtractor.trackCount) { index ->
                    val format = mediaExtractor.getTrackFormat(index)
                    val mime = format.getString(MediaFormat.KEY_MIME)
                    if (mime?.startsWith("audio/") == true) {
                        callback(true)
                        return@launch
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaExtractor.release()
            }
            // Reached when no track is audio or the scan failed, so the callback is called exactly
            // once in every case.
            callback(false)
        }
    }

    /**
     * 从ContentUri中读取文件
     */
    @JvmStatic
    fun resolveFileFromUri(ctx: App, uri: Uri): File? {
        val uriString = uri.toString()
        var copyState: ContentCopier.CopyState? = null
        var toUri: File? = null
        if (uriString.isNotEmpty()) {
            val originUri = Uri.parse(uriString)
            // For a content Uri, only the MIME type read from the query is kept, and a matched row
            // always enables copying.
            if (originUri.scheme == "content") {
                try {
                    ctx.contentResolver.query(
                        originUri, arrayOf(
                            OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE
                        ),
                        null,
                        null,
                        null,
                        null
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            copyState = ContentCopier.CopyState().apply {
                                enabled = true
                                cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val scheme = originUri.scheme
                // Any other non-empty scheme, such as http, leaves copyState null, so the method
                // returns null.
                if (!TextUtils.isEmpty(scheme) && "file" != scheme) {
                } else {
                    // A file Uri or a Uri with no scheme is enabled only if its path names an
                    // existing regular file.
                    originUri.path?.let { path ->
                        val toFile = File(path)
                        copyState = ContentCopier.CopyState()
                        copyState?.run {
                            enabled = toFile.exists() && toFile.isFile
                        }
                        toFile.length()
                    }
                }
            }
        }
        copyState?.let { copyState ->
            if (copyState.enabled) {
                val scheme = uri.scheme
                // File paths are returned directly as a File, with no copy made.
                if (TextUtils.isEmpty(scheme) || "file" == scheme) {
                    uri.path?.let {
                        toUri = File(it)
                    }
                } else {
                    if (URLUtil.isContentUrl(uri.toString())) {
                        val mimeType = copyState.mimeType ?: ""
                        val typeModule = mimeType.substringBefore("/", "*")
                        var typeSuffix = mimeType.substringAfter("/", "*")
                        getExternalCacheSubdir(ctx)?.let { externalCacheDirToCopy ->
                            val currentTimeMillis = System.currentTimeMillis()
                            if (typeSuffix == "*") {
                                if (typeModule == "video") {
                                    typeSuffix = "mp4"
                                } else if (typeModule == "audio") {
                                    typeSuffix = "mp3"
                                } else if (typeModule == "image") {
                                    typeSuffix = "jpg"
                                }
                            }
                            // The copy is named after the current time in milliseconds plus the
                            // suffix, such as 1700.mp4.
                            val toUriFile = "$currentTimeMillis.$typeSuffix"
                            // The parent folder is created if missing before the content is copied
                            // into it.
                            toUri = File(externalCacheDirToCopy, toUriFile).apply {
                                val ifTargetExist = parentFile?.exists() == true
                                if (!ifTargetExist) {
                                    parentFile?.mkdirs()
                                }
                                try {
                                    // Copy failures are ignored, so the returned File may be
                                    // missing or incomplete.
                                    ContentCopier.copyContentUri(ctx, uri.toString(), this)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
        // Null unless a file path was accepted or a content Uri had a cache folder to copy into.
        return toUri
    }

    /**
     * 复制文件到目标路径处
     *
     */
    @JvmStatic
    fun saveUriToFile(ctx: App, tempFile: File, uri: Uri): Uri? {
        // The Uri is sorted into three cases: content, a file path (file scheme or none), or
        // anything else.
        var  isLocalMediaStoreUri = URLUtil.isContentUrl(uri.toString())
        var isLocalFileUri = false
        if (!isLocalMediaStoreUri) {
            val scheme = uri.scheme
            if (TextUtils.isEmpty(scheme) || "file" == scheme) {
                isLocalFileUri = true
            }
        }

        if (isLocalMediaStoreUri) {
            try {
                // The temp file is deleted once copyFileToUri returns, whether or not it wrote
                // anything; if it throws, the error is recorded and the temp file is kept.
                val result = copyFileToUri(ctx, uri, tempFile)
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                return result
            } catch (e: java.lang.Exception) {
                EventAgent.recordError(e)
                return null
            }
        } else if (isLocalFileUri) {
            val path = uri.path
            if (path != null) {
                val toFile = File(path)
                try {
                    // Overwrites the target; a failed copy is logged and returns null, keeping the
                    // temp file.
                    tempFile.copyTo(toFile, true)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return null
                }
                // The temp file is deleted only after a successful copy to the target path.
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                return uri
            }
            // A file Uri with no path returns null and leaves the temp file in place.
            return null
        } else {
            // For any other scheme nothing is written, and the temp file is discarded.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            return null
        }
    }
}
