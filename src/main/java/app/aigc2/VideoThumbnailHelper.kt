package app.aigc2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.android.now.appcontext.AppContextHolder
import app.aigc.cache.AigcConfig
import app.download4.DownloadTask
import app.download.UriPathResolver
import java.io.File
import java.io.FileOutputStream

/**
 * 视频缩略图提取工具
 * 使用 MediaMetadataRetriever 提取视频第一帧生成 JPEG 缩略图
 */
object VideoThumbnailHelper {

    /**
     * 提取视频第一帧保存为 JPEG，返回文件路径
     * 失败时返回 null
     */
    fun extractFirstFrame(videoPath: String): String? {
        if (!videoPath.startsWith("content://", ignoreCase = true)) {
            val videoFile = File(videoPath)
            if (!videoFile.exists() || !videoFile.isFile) return null
        }

        // Any exception, including one from setDataSource, is logged and turned into null by
        // getOrNull.
        return runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                if (videoPath.startsWith("content://", ignoreCase = true)) {
                    retriever.setDataSource(AppContextHolder.a(), android.net.Uri.parse(videoPath))
                } else {
                    retriever.setDataSource(videoPath)
                }
                // OPTION_CLOSEST_SYNC asks for the sync frame nearest time 0; if that gives null,
                // the call is repeated with default options.
                val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: retriever.getFrameAtTime(0)

                if (bitmap != null) {
                    val cacheDir = File(AppContextHolder.a().cacheDir, "aigc_thumb")
                    cacheDir.mkdirs()
                    // Naming by the current millisecond gives each call its own file.
                    val outputFile = File(cacheDir, "thumb_${System.currentTimeMillis()}.jpg")
                    FileOutputStream(outputFile).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                    }
                    // The bitmap is not returned, so it is recycled once compressed.
                    bitmap.recycle()
                    AigcConfig.logger.debug { "[Thumb] first frame saved: ${outputFile.absolutePath}" }
                    outputFile.absolutePath
                } else {
                    AigcConfig.logger.warn { "[Thumb] no frame extracted: $videoPath" }
                    null
                }
            } finally {
                // 释放失败不影响结果
                runCatching { retriever.release() }
            }
        }.onFailure { e ->
            AigcConfig.logger.warn(e) { "[Thumb] extractFirstFrame failed: $videoPath" }
        }.getOrNull()
    }

    /**
     * 判断是否为视频文件（通过文件扩展名）
     */
    fun isVideoFile(path: String): Boolean {
        val ext = path.substringBefore("?").lowercase()
        return ext.endsWith(".mp4") || ext.endsWith(".mov")
                || ext.endsWith(".webm") || ext.endsWith(".mkv")
                || ext.endsWith(".m4v")
    }

    /**
     * 判断媒体路径是否有效（本地图片文件、content:// 或非视频的网络 URL）
     */
    fun isValidMedia(path: String): Boolean {
        if (path.isBlank()) return false
        if (path.startsWith("http://", ignoreCase = true)
            || path.startsWith("https://", ignoreCase = true)) {
            return !isVideoFile(path)
        }
        if (path.startsWith("content://", ignoreCase = true)) {
            return true
        }
        if (isVideoFile(path)) return false
        val file = File(path)
        if (!file.exists() || !file.isFile) return false
        // 只解码尺寸以验证文件是有效图片
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // When the file cannot be decoded, BitmapFactory sets both dimensions to -1, which fails
        // this test.
        return options.outWidth > 0 && options.outHeight > 0
    }

    /**
     * 将 file:// 与 content:// 转为本地文件路径，空值返回空字符串
     */
    fun resolveLocalPath(path: String?): String {
        if (path.isNullOrBlank()) return ""

        val normalized = when {
            path.startsWith("file://") -> Uri.parse(path).path ?: path
            else -> path
        }

        if (normalized.startsWith("content://", ignoreCase = true)) {
            val converted = runCatching {
                UriPathResolver.getPath(AppContextHolder.a(), Uri.parse(normalized), null)
            }.getOrNull()
            if (!converted.isNullOrBlank() && File(converted).exists() && File(converted).isFile) {
                return converted
            }
        }

        return normalized
    }

    /**
     * 解析任务的预览路径，路径为视频时提取第一帧作为缩略图
     * 都无法解析时返回空字符串
     */
    fun resolveTaskPath(taskVO: DownloadTask, localPath: String?): String {
        // The media type marks a video task, while hasVideo reflects the task's links; domainName
        // uses both.
        val isVideoTask = taskVO.mediaInfo.type == "video"

        // 优先解析 localPath（当前下载路径）
        val resolvedLocalPath = resolveLocalPath(localPath)
        if (resolvedLocalPath.isNotBlank()) {
            val thumbnail = domainName(resolvedLocalPath, taskVO.hasVideo(), isVideoTask)
            if (thumbnail != null) return thumbnail
        }

        // 回退到 previewUri
        val resolvedPreviewUri = resolveLocalPath(taskVO.getPreviewUri())
        if (resolvedPreviewUri.isNotBlank()) {
            val thumbnail = domainName(resolvedPreviewUri, taskVO.hasVideo(), isVideoTask)
            if (thumbnail != null) return thumbnail
        }

        // 兜底：从 linkInfoList 中视频的本地文件提取缩略图
        if (taskVO.hasVideo()) {
            // Takes the first video link; a missing path becomes "", which resolveLocalPath
            // returns unchanged.
            val videoLocalPath = taskVO.linkInfoList.find { it.type == "video" }?.localFilePath
            val resolvedVideoPath = resolveLocalPath(videoLocalPath ?: "")
            if (resolvedVideoPath.isNotBlank()) {
                // This last fallback extracts a frame directly, without going through domainName.
                val thumbnail = extractFirstFrame(resolvedVideoPath)
                if (thumbnail != null) return thumbnail
            }
        }

        AigcConfig.logger.warn { "[Thumb] no preview path resolved" }
        return ""
    }

    /**
     * Returns null so the caller moves to its next source, either for a web video or when frame
     * extraction fails. For example, "/d/v.mp4" yields a frame path when hasVideo is true and is
     * returned unchanged when it is false.
     */
    private fun domainName(path: String, hasVideo: Boolean, isVideoTask: Boolean): String? {
        // 网络 URL
        if (path.startsWith("http://", ignoreCase = true) || path.startsWith("https://", ignoreCase = true)) {
            if (hasVideo && isVideoFile(path)) return null  // 网络视频不直接使用
            return path
        }

        if (isVideoTask && path.startsWith("content://", ignoreCase = true)) {
            return extractFirstFrame(path)
        }

        // 本地文件为视频格式时，提取第一帧
        if (hasVideo && isVideoFile(path)) {
            return extractFirstFrame(path)
        }

        return path
    }
}
