/*
 * Turns an image reference (http(s) URL, content URI, file URI or plain path) into a file under
 * filesDir/aigc_compress whose longest side is at most 2000 pixels. compressIfNeeded downloads or
 * copies non-file sources first, reads only the image bounds, then either copies small images
 * unchanged or decodes, rotates, scales and writes them as JPEG through compressToFile. Output
 * names are MD5 hashes of their inputs, so later calls reuse any existing non-empty file. Per-name
 * lock objects in three concurrent maps serialize work on the same target, and every writer fills
 * a temp file that is then renamed into place.
 */
package app.aigc2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.aigc.cache.AigcConfig
import app.download.AppUtil
import app.download.UriPathResolver
import com.android.now.appcontext.AppContextHolder
import exif.ExifReader
import logging.AppLogger
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * 图片压缩工具：
 * - 支持本地路径、file://、content://、http(s)
 * - 长边 > 2000 时压缩到磁盘，返回压缩后文件路径
 * - 同一时刻同一张图片，避免重复(网络下载、拷贝、压缩)
 */
object ImageCompressor {

    // 输出目录固定：filesDir/aigc_compress
    private const val DIR_NAME = "aigc_compress"

    // 远程下载锁：key=远程文件名
    val remoteLocks = ConcurrentHashMap<String, Any>()
    // content拷贝锁：key=content文件名
    val contentLocks = ConcurrentHashMap<String, Any>()
    // 压缩锁：key=compressedCacheName
    val compressLocks = ConcurrentHashMap<String, Any>()

    /**
     * 读取 EXIF 的旋转信息，并根据需要旋转 Bitmap
     *
     * @param bitmap 解码后的原始 Bitmap
     * @param path   图片路径
     * @return       经过角度调整后的 Bitmap（可能是新的 bitmap）
     */
    fun rotateByExif(bitmap: Bitmap, path: String): Bitmap {
        // Any failure while reading EXIF counts as orientation 1, which falls into the else branch
        // and returns the bitmap untouched.
        val orientation = runCatching {
            val exif = ExifReader(path)
            exif.readOrientation()
        }.getOrElse { 1 }

        // EXIF 方向值：3=180°，6=90°，8=270°
        val degree = when (orientation) {
            6 -> 90f
            3 -> 180f
            8 -> 270f
            else -> return bitmap      // 常见是方向正常，不需要重新创建 bitmap
        }

        val m = Matrix().apply { postRotate(degree) }
        // The filtered rotation yields a new bitmap with width and height swapped for 90 and 270
        // degrees, so 4000x3000 becomes 3000x4000; compressToFile recycles the input separately.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
    }

    /**
     * 主入口：按需要压缩图片
     *
     * @param srcPath       原始图片路径或 URI （字符串）
     *
     * @return              处理后的图片路径；出错时返回 srcPath
     */
    fun compressIfNeeded(srcPath: String): String {
        // Every Throwable, including an out-of-memory error during decoding, is caught below and
        // the caller gets srcPath back.
        return try {
            // 远程 URL：先下载到本地，再走后续压缩逻辑
            val localPath: String = when {
                srcPath.startsWith("http://") || srcPath.startsWith("https://") -> {
                    // The non-local return exits compressIfNeeded with the original URL when the
                    // download yields no file.
                    val path = downloadRemoteImage(srcPath) ?: return srcPath
                    AigcConfig.logger.debug { "[Compress] remote downloaded: $path" }
                    path
                }
                // content URI：拷贝到私有缓存，再走后续压缩逻辑
                srcPath.startsWith("content://", ignoreCase = true) -> {
                    val path = resolveContentUri(srcPath) ?: return srcPath
                    AigcConfig.logger.debug { "[Compress] contentUri resolved: $path" }
                    path
                }
                // file:// → 本地路径
                srcPath.startsWith("file://", ignoreCase = true) -> {
                    // A file URI without a path component keeps the raw string, which then fails
                    // the existence check and is returned unchanged.
                    Uri.parse(srcPath).path ?: srcPath
                }
                else -> srcPath
            }

            val src = File(localPath)
            if (!src.exists() || !src.isFile) return localPath

            // 1. 只读尺寸，用于判断是否需要压缩
            val bounds = BitmapFactory.Options().apply {
                // Only outWidth and outHeight are filled here and no pixels are allocated; a file
                // that cannot be decoded leaves them non-positive.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(localPath, bounds)
            val w0 = bounds.outWidth
            val h0 = bounds.outHeight
            if (w0 <= 0 || h0 <= 0) {
                return localPath
            }

            // 2. 最长边没超过限制：不压缩，只保证存在同名压缩副本，返回副本路径
            if (w0 <= 2000 && h0 <= 2000) {
                // Small images are still copied under the same hash name, so the caller gets a
                // path inside the cache directory, or the source itself if that copy fails.
                val compressedExisting = ensureCompressedCopy(src, localPath)
                AigcConfig.logger.debug { "[Compress] keep original & copy (<=2000)" }
                return compressedExisting.absolutePath
            }

            // 3. 需要压缩：直接压缩到磁盘，返回压缩文件路径
            val outputFile = getCompressedFile(
                src = src,
                srcPath = localPath
            )

            // This fast path skips locking when an earlier call already produced the compressed
            // file.
            if (outputFile.exists() && outputFile.length() > 0L) {
                AigcConfig.logger.debug { "[Compress] 返回已有压缩缓存文件路径" }
                return outputFile.absolutePath
            }

            // Threads aiming at the same output share one lock object, and the re-check inside
            // synchronized lets only the first of them run compressToFile.
            val lock = compressLocks.getOrPut(outputFile.name) { Any() }

            try {
                synchronized(lock) {
                    if (outputFile.exists() && outputFile.length() > 0L) {
                        outputFile.absolutePath
                    } else {
                        compressToFile(outputFile, localPath, w0, h0)
                    }
                }
            } finally {
                // The two-argument remove deletes the entry only while it still maps to this lock,
                // which keeps the map from growing with finished names.
                compressLocks.remove(outputFile.name, lock)
            }
        } catch (e: Throwable) {
            // The warning text is set for the first tree that accepts priority 5; trees iterated
            // before it receive the exception with a null message.
            if (AigcConfig.logger.isLoggable(5)) {
                var message: String? = null
                for (tree in AppLogger.trees) {
                    if (message == null && tree.isLoggable(5)) {
                        message = "[Compress] compressIfNeeded failed, returning srcPath"
                    }
                    tree.log(5, e, message)
                }
            }
            srcPath
        }
    }

    /**
     * 压缩到磁盘文件
     */
    private fun compressToFile(
        outputFile: File,
        srcPath: String,
        w0: Int,
        h0: Int
    ): String {
        // 再算一次 inSampleSize（注意真正是 1/2、1/4、1/8 ... 的采样）
        val maxSide = maxOf(w0, h0)
        // The sample size doubles while both halved sides divided by it stay at least 2000. For
        // 9000x6000 the halves are 4500 and 3000: size 1 passes, size 2 gives 2250 and 1500 and
        // stops, so decoding yields 4500x3000. For 5000x3000 the halves are 2500 and 1500, and the
        // loop stops at size 1.
        val inSampleSize = if (maxSide <= 2000) {
            1 // 理论上不会走到这里，只是兜底
        } else {
            var size = 1
            val halfW = w0 / 2
            val halfH = h0 / 2
            while (halfW / size >= 2000 && halfH / size >= 2000) {
                size *= 2
            }
            size
        }

        val options = BitmapFactory.Options().apply {
            this.inSampleSize = inSampleSize
        }
        // A decode failure returns the source path, which compressIfNeeded passes on to its
        // caller.
        val rawBitmap = BitmapFactory.decodeFile(srcPath, options)
            ?: return srcPath

        // Rotation happens before the final scale, and it does not change the longest side.
        val rotatedBitmap = rotateByExif(rawBitmap, srcPath)

        // 再精确到 maxSize 像素以内（可能再 scale 一次）
        val w = rotatedBitmap.width
        val h = rotatedBitmap.height
        val maxSize = 2000
        val finalBitmap = if (w <= maxSize && h <= maxSize) {
            rotatedBitmap
        } else {
            // Continuing the 4500x3000 example, the ratio is 2000/4500 ≈ 0.444, which gives
            // 2000x1333.
            val ratio = maxSize.toFloat() / maxOf(w, h)
            val newW = (w * ratio).toInt().coerceAtLeast(1)
            val newH = (h * ratio).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(rotatedBitmap, newW, newH, true)
        }

        // 先压到 .tmp_...
        val tmpFile = createTempOutputFile(outputFile.name.substringAfterLast(".", outputFile.name))

        // Quality 95 matches the value hashed into the name by getCompressedFile.
        tmpFile.outputStream().use { outStream: FileOutputStream ->
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 95, outStream)
        }

        // 回收
        if (finalBitmap !== rotatedBitmap) {
            // The identity checks stop a bitmap from being recycled twice, since the scale step
            // and rotateByExif may each return their input unchanged.
            finalBitmap.recycle()
        }
        if (rotatedBitmap !== rawBitmap) {
            rotatedBitmap.recycle()
        }
        rawBitmap.recycle()

        // 校验 tmp
        if (tmpFile.length() <= 0L) {
            // An empty temp file means nothing was written; it is removed and the source path is
            // returned.
            tmpFile.delete()
            return srcPath
        }

        // tmp -> 最终名：优先 rename，失败 copy
        if (tmpFile.renameTo(outputFile).not()) {
            // If renameTo fails, a copy followed by a delete is tried; a failed copy only drops
            // the temp file, and the final check below decides the result.
            runCatching {
                tmpFile.copyTo(outputFile, overwrite = true)
                tmpFile.delete()
            }.onFailure {
                tmpFile.delete()
            }
        }

        // 最终校验
        if (outputFile.exists() && outputFile.length() > 0L) {
            AigcConfig.logger.debug { "[Compress] 压缩成功，返回新文件路径" }
            return outputFile.absolutePath
        } else {
            // A partial or missing output is deleted so later existence checks never treat it as a
            // valid cache entry.
            outputFile.delete()
            return srcPath
        }
    }

    /**
     * 压缩后的文件就是缓存文件：同名则复用，否则生成
     *
     * @param src      原图 File
     * @param srcPath  原图路径或 URI 字符串，用于参与压缩文件名哈希
     */
    fun getCompressedFile(
        src: File,
        srcPath: String
    ): File {
        val maxSize = 2000

        // 组合源 + 大小 + 修改时间 + maxSize + quality → 哈希
        val srcHashKey = buildString {
            // Length and modification time are part of the key, so a changed file at the same path
            // gets a new name; 2000 and 95 match the size limit and the JPEG quality.
            append(srcPath).append('|')
            append(src.length()).append('|')
            append(src.lastModified()).append('|')
            append(maxSize).append('|')
            append(95)
        }
        val compressedHash = md5Hex(srcHashKey)

        // The 32-character hex hash gives names like compressed_<hash>.jpg, whatever the source
        // format.
        val compressedName = "compressed_" + compressedHash + ".jpg"

        val context = AppContextHolder.context
        // Only the directory is created; the returned file itself may not exist yet.
        val outDir = File(context.filesDir, DIR_NAME).apply { mkdirs() }
        val outFile = File(outDir, compressedName)

        return outFile
    }

    /**
     * 给「<=2000 且不压缩」只做同名副本：存在就复用，否则 copy；返回副本文件
     */
    fun ensureCompressedCopy(src: File, srcPath: String): File {
        // The copy shares its name with a compressed output, so the existence check below reuses
        // it on later calls for the same unchanged source.
        val dstFile = getCompressedFile(
            src = src,
            srcPath = srcPath
        )
        if (dstFile.exists() && dstFile.length() > 0L) {
            return dstFile
        }

        return runCatching {
            dstFile.parentFile?.mkdirs()
            val tmpFile = createTempOutputFile(dstFile.name)
            try {
                // Writing to a temp file first means dstFile never appears half-written; after a
                // successful rename the finally block has no file left to delete.
                src.copyTo(tmpFile, overwrite = true)
                if (tmpFile.renameTo(dstFile).not()) error("rename to compress dir failed")
            } finally {
                tmpFile.delete()
            }
            dstFile
        }.getOrElse { e ->
            if (AigcConfig.logger.isLoggable(5)) {
                var message: String? = null
                for (tree in AppLogger.trees) {
                    if (message == null && tree.isLoggable(5)) {
                        message = "[Compress] copyToCompressDir failed, fallback to original"
                    }
                    tree.log(5, e, message)
                }
            }
            // 副本仍不可用时兜底返回原文件
            if (dstFile.exists() && dstFile.length() > 0L) dstFile else src
        }
    }

    /**
     * Milliseconds and the thread id keep concurrent temp names apart; suffix "jpg" gives
     * jpg.tmp_<millis>_<id>.jpg next to the final files.
     */
    fun createTempOutputFile(suffix: String): File {
        val outDir = File(AppContextHolder.context.filesDir, DIR_NAME).apply { mkdirs() }
        val ts = System.currentTimeMillis()
        val name = "${suffix}.tmp_${ts}_${Thread.currentThread().id}.jpg"
        return File(outDir, name)
    }

    /**
     * 下载远程图片 → 私有缓存目录
     *
     * 同一个 URL 对应同一个本地文件
     */
    fun downloadRemoteImage(url: String): String? {
        val urlHash = md5Hex(url)
        // A path ending "photo.JPG" gives ".jpg"; no dot gives an empty string and then ".img", as
        // does a dotted extension longer than 6 characters.
        val ext = Uri.parse(url).path?.substringAfterLast('.', "")
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.lowercase()
            ?.let { ".$it" }
            ?.takeIf { it.length in 2..6 }
            ?: ".img"

        val name = "remote_" + urlHash + ext
        val file = File(File(AppContextHolder.context.filesDir, DIR_NAME).apply { mkdirs() }, name)

        // The lock is keyed by file name, so concurrent calls for the same URL download only once.
        val lock = remoteLocks.getOrPut(file.name) { Any() }
        return try {
            synchronized(lock) {
                // This return leaves downloadRemoteImage directly, and the finally block still
                // removes the lock.
                if (file.exists() && file.length() > 0L) return file.absolutePath
                downloadToFile(url, file)
            }
        } finally {
            remoteLocks.remove(file.name, lock)
        }
    }

    private fun downloadToFile(url: String, file: File): String? {
        val request = Request.Builder().url(url).build()

        // execute() is a blocking call that runs on the calling thread; use closes the response on
        // every return path.
        AppUtil.getOkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null

            val body = response.body ?: return null
            val tmp = File(file.parentFile, "${file.name}.tmp_${System.currentTimeMillis()}_${Thread.currentThread().id}")
            tmp.parentFile?.mkdirs()

            body.byteStream().use { input ->
                FileOutputStream(tmp).use { output ->
                    input.copyTo(output, bufferSize = 8 * 1024)
                }
            }

            // An empty body yields null, and compressIfNeeded then returns the URL unchanged.
            if (tmp.length() <= 0L) {
                tmp.delete()
                return null
            }

            // 并发保护：另一个线程可能先写完
            if (file.exists() && file.length() > 0L) {
                tmp.delete()
                return file.absolutePath
            }

            // The rename-or-copy fallback matches the one in compressToFile.
            if (tmp.renameTo(file).not()) {
                runCatching {
                    tmp.copyTo(file, overwrite = true)
                    tmp.delete()
                }.onFailure {
                    tmp.delete()
                }
            }

            return if (file.exists() && file.length() > 0L) file.absolutePath else {
                file.delete()
                null
            }
        }
    }

    /**
     * content:// → 私有缓存目录
     *
     * 同一个 contentUri 对应同一个本地文件
     */
    fun resolveContentUri(contentUri: String): String? {
        // 0) 先尝试把 content:// 解析为真实文件路径（若可用则直接走后续压缩/校验流程）
        //    解析失败或返回 null/空时走下一段兜底。
        val resolvedPath = runCatching {
            // A resolver exception or a blank result falls through to copying through the
            // ContentResolver.
            UriPathResolver.resolvePath(
                context = AppContextHolder.context,
                uri = Uri.parse(contentUri),
                remoteCacheDir = null
            )
        }.getOrNull()?.takeIf { it.isNotBlank() }
        // A directly readable file is returned without copying, so compression reads the original.
        if (resolvedPath != null && File(resolvedPath).let { it.exists() && it.isFile }) {
            return resolvedPath
        }

        // 1) 不可解析 / 返回无效 file 路径：退回 ContentResolver 直读复制到私有缓存目录
        val uri = Uri.parse(contentUri)

        // 2) 尽量从 MIME 推导扩展名；推不出来则兜底 .img
        val ext = (AppContextHolder.context.contentResolver.getType(uri)
            ?.let { mime ->
                MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(mime)
                    ?.takeIf { it.isNotBlank() }
            }
            ?.let { ".${it.lowercase()}" }
            // 3) MIME 缺失时，尝试从 DISPLAY_NAME 推导扩展名（方便不同图片格式区分）
            //    注意：这里不影响最终压缩后的输出格式（统一按 JPEG 输出）。
            ?: runCatching {
                // A cursor with no row or without the display-name column yields null, which leads
                // to ".img".
                val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
                AppContextHolder.context.contentResolver.query(uri, projection, null, null, null)
                    ?.use { cursor ->
                        if (!cursor.moveToFirst()) return@use null
                        val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (idx < 0) return@use null
                        cursor.getString(idx)
                            .orEmpty()
                            .substringAfterLast('.', "")
                            .takeIf { it.isNotEmpty() }
                            ?.lowercase()
                            ?.let { ".$it" }
                    }
            }.getOrNull()
            ?: ".img")

        // The name depends only on the URI string and extension, so later calls for the same URI
        // return the first non-empty copy.
        val id = md5Hex(contentUri)
        val name = "content_" + id + ext

        val outDir = File(AppContextHolder.context.filesDir, DIR_NAME).apply { mkdirs() }
        val outFile = File(outDir, name)

        // Locking mirrors downloadRemoteImage: one lock per target name, re-checked inside
        // synchronized and removed in finally.
        val lock = contentLocks.getOrPut(outFile.name) { Any() }
        return try {
            synchronized(lock) {
                if (outFile.exists() && outFile.length() > 0L) return outFile.absolutePath
                copyContentUri(uri, outFile)
            }
        } finally {
            contentLocks.remove(outFile.name, lock)
        }
    }

    private fun copyContentUri(uri: Uri, outFile: File): String? {
        val tmp = File(outFile.parentFile, "${outFile.name}.tmp_${System.currentTimeMillis()}_${Thread.currentThread().id}")
        tmp.parentFile?.mkdirs()

        // openInputStream may return null, which ends the copy with a null result before any temp
        // data is written.
        AppContextHolder.context.contentResolver.openInputStream(uri).use { input ->
            if (input == null) return null
            FileOutputStream(tmp).use { output ->
                input.copyTo(output, 8 * 1024)
            }
        }

        if (tmp.length() <= 0L) {
            tmp.delete()
            return null
        }

        // 并发保护
        if (outFile.exists() && outFile.length() > 0L) {
            // Another thread may have finished first; its file wins and this temp copy is
            // discarded.
            tmp.delete()
            return outFile.absolutePath
        }

        if (tmp.renameTo(outFile).not()) {
            runCatching {
                tmp.copyTo(outFile, overwrite = true)
                tmp.delete()
            }.onFailure {
                tmp.delete()
            }
        }

        // A null result makes compressIfNeeded return the content URI unchanged.
        return if (outFile.exists() && outFile.length() > 0L) outFile.absolutePath else {
            outFile.delete()
            null
        }
    }

    fun md5Hex(s: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        // Each of the 16 digest bytes is formatted as two lowercase hex digits, with negative
        // bytes treated as unsigned, giving a 32-character string.
        return digest.joinToString("") { b -> "%02x".format(b) }
    }
}
