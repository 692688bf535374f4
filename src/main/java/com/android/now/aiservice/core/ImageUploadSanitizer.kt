/*
 * Makes an EXIF-free copy of a still image before upload. It decodes the file to a bitmap and
 * re-encodes it into a new file in the app cache, leaving the original untouched. shouldStripExif
 * is a cheap extension-only check. stripExifToTempFile does the work and returns the new file, or
 * null when the input is unreadable, a GIF, undecodable, or fails to encode. Nothing here deletes
 * a returned file.
 */
package com.android.now.aiservice.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.android.now.appcontext.AppContextHolder
import java.io.File
import java.util.UUID

/**
 * 上传前去除常见位图中的 EXIF（含 GPS 等）。
 * 使用解码后再编码写入新文件，调用方传入的原图未就地覆盖。
 */
object ImageUploadSanitizer {

    /**
     * heic, heif and bmp pass the check but are re-encoded as jpg, so "IMG.HEIC" yields a .jpg
     * file.
     */
    private val stripExtensions = setOf(
        "jpg", "jpeg", "png", "webp", "heic", "heif", "bmp",
    )

    /**
     * Drops directory parts for both separator styles, then takes the text after the last dot, or
     * "" when there is none: "dir/IMG.JPG" gives "jpg" and "a.b/c" gives "".
     */
    private fun extensionOf(path: String): String =
        path.substringAfterLast('/').substringAfterLast('\\').substringAfterLast('.', "").lowercase()

    /** GIF 含动画，整文件解码再编码会破坏动图，因此不处理。 */
    fun shouldStripExif(path: String): Boolean {
        val ext = extensionOf(path)
        if (ext == "gif") return false
        return ext in stripExtensions
    }

    /**
     * 若需要且成功，返回应用缓存目录下的临时脱敏文件；失败或跳过返回 null。
     */
    fun stripExifToTempFile(inputPath: String): File? {
        val input = File(inputPath)
        // A missing or unreadable input returns null before any decoding starts.
        if (!input.isFile || !input.canRead()) return null

        // A bounds-only decode reads just the header without allocating pixels, so a GIF is caught
        // by its content even when it is named .jpg.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(inputPath, bounds)
        if (bounds.outMimeType == "image/gif") return null

        val decodeOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // decodeFile gives null for data it cannot decode, and runCatching turns any throwable
        // into null as well; ARGB_8888 keeps alpha for PNG and WebP output.
        val bitmap = runCatching { BitmapFactory.decodeFile(inputPath, decodeOptions) }.getOrNull()
            ?: return null

        // 除 png、webp 外一律按 jpg 重新编码
        val ext = extensionOf(inputPath).let { if (it != "png" && it != "webp") "jpg" else it }
        // PNG is lossless, so its quality value has no effect; WebP uses 85 and JPEG uses 92.
        val (compressFormat, quality, outExt) = when (ext) {
            "png" -> Triple(Bitmap.CompressFormat.PNG, 100, "png")
            "webp" -> Triple(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // API 30 and above use the explicit lossy WebP format, and older releases fall
                    // back to the deprecated WEBP constant.
                    Bitmap.CompressFormat.WEBP_LOSSY
                } else {
                    @Suppress("DEPRECATION")
                    Bitmap.CompressFormat.WEBP
                },
                85,
                "webp"
            )
            else -> Triple(Bitmap.CompressFormat.JPEG, 92, "jpg")
        }

        // mkdirs' result is not checked, so if the folder cannot be created, opening the stream
        // throws and the catch returns null.
        val baseDir = File(AppContextHolder.appContext.cacheDir, "ai_service_image_exif")
        baseDir.mkdirs()
        // A random UUID name keeps concurrent calls from writing the same file.
        val outFile = File(baseDir, "strip_${UUID.randomUUID()}.$outExt")
        return try {
            outFile.outputStream().use { out ->
                if (!bitmap.compress(compressFormat, quality, out)) {
                    outFile.delete()
                    null
                } else if (outFile.length() > 0L) {
                    outFile
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // An exception while writing deletes the partial file.
            outFile.delete()
            null
        } finally {
            // Runs on every path after the stream is closed, freeing the bitmap's pixel memory.
            bitmap.recycle()
        }
    }

}
