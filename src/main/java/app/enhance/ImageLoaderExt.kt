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
    return SingleColorLut.createFromSquareBitmap(bitmap)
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
