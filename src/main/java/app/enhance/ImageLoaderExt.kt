package app.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.media3.effect.SingleColorLut
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size

suspend fun ImageLoader.loadAsColorLutNoHardware(context: Context, path: String): SingleColorLut? {
    val bitmap = loadAsLutBitmapNoHardware(context, path) ?: return null
    // createFromSquareBitmap reads pixels, so the bitmap must be a software bitmap.
    return SingleColorLut.createFromCube(squareLutToCube(bitmap))
}

suspend fun ImageLoader.loadAsLutBitmapNoHardware(context: Context, path: String): Bitmap? {
    val request = ImageRequest.Builder(context)
        .data(path)
        .size(Size.ORIGINAL) // 按原始尺寸加载
        .allowHardware(false) // ⚡ 关闭硬件位图，强制创建 CPU 可读的软件位图
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .build()

    val drawable = execute(request).drawable
    // A failed load or a non-bitmap drawable yields null.
    return (drawable as? BitmapDrawable)?.bitmap
}

/**
 * Reads a square LUT image (an N³ cube laid out as tiles of N×N, one tile per blue level, row by
 * row; red grows along x and green along y inside a tile, e.g. 512×512 for N = 64) into the
 * cube[R][G][B] of its colours.
 */
internal fun squareLutToCube(bitmap: Bitmap): Array<Array<IntArray>> {
    val side = bitmap.width
    val length = Math.round(Math.cbrt(side.toDouble() * bitmap.height)).toInt()
    val tilesPerRow = side / length
    val pixels = IntArray(side * bitmap.height)
    bitmap.getPixels(pixels, 0, side, 0, 0, side, bitmap.height)
    return Array(length) { r ->
        Array(length) { g ->
            IntArray(length) { b ->
                val x = (b % tilesPerRow) * length + r
                val y = (b / tilesPerRow) * length + g
                pixels[y * side + x]
            }
        }
    }
}
