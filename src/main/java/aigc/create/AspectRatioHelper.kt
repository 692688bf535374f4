/*
 * Produces reduced "w:h" aspect ratio strings, taking them from a template's declared size when
 * both sides are positive and otherwise from the image file's dimensions; also reads a template's
 * free-archive submodel type.
 */
package aigc.create

import applog.logSettings
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import logging.AppLogger as Logger
internal object AspectRatioHelper {

    fun aspectRatioFromImage(imagePath: String): String {
        return runCatching {
            val opts = android.graphics.BitmapFactory.Options().apply {
                // Only the bounds are decoded, so pixel data is never loaded into memory.
                inJustDecodeBounds = true
            }
            android.graphics.BitmapFactory.decodeFile(imagePath, opts)
            // A failed decode leaves the sizes non-positive; clamping to 1 yields "1:1" instead of
            // dividing by zero.
            val w = opts.outWidth.coerceAtLeast(1)
            val h = opts.outHeight.coerceAtLeast(1)
            val divisor = gcd(w, h)
            "${w / divisor}:${h / divisor}"
        }.onFailure { e ->
            if (logSettings.isEnabled(5)) {
                // Every tree receives the exception, but the message is set only once a tree
                // reports level 5 loggable, so earlier trees get null.
                var message: String? = null
                for (printer in Logger.trees) {
                    if (message == null && printer.isLoggable(5)) {
                        message = "[Create] aspectRatioFromImage failed: $imagePath"
                    }
                    printer.log(5, e, message)
                }
            }
        }.getOrDefault("1:1")
    }

    /**
     * Euclid's algorithm; e.g. gcd(1920, 1080) returns 120, turning 1920x1080 into "16:9".
     */
    fun gcd(a: Int, b: Int): Int {
        return if (b == 0) a else gcd(b, a % b)
    }

    fun templateAspectRatio(
        template: AigcDisplayTemplate,
        imagePath: String,
    ): String {
        // Missing size entries count as 0 and send the call to the image fallback.
        val w = template.size.getOrNull(0) ?: 0
        val h = template.size.getOrNull(1) ?: 0
        if (w <= 0 || h <= 0) {
            return aspectRatioFromImage(imagePath)
        }
        val divisor = gcd(w, h)
        return "${w / divisor}:${h / divisor}"
    }

    fun templateSubmodelType(template: AigcDisplayTemplate): String {
        val detail = template.templateDetailData
        return detail?.freeArchive?.submodelType?.trim().orEmpty()
    }
}
