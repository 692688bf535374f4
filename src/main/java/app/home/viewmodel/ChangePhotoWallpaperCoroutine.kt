/*
 * Redraws the drawable's bitmap into a new ARGB_8888 bitmap of its intrinsic size and suggests
 * that size to WallpaperManager. It then applies the bitmap as the home wallpaper, or as both home
 * and lock, through WallpaperHelper.setBitmapSafe. The bitmap and wallpaper work runs on the
 * caller's thread. The scope is used only to post ChangeWallpaperContinuation on the main
 * dispatcher with the success flag.
 */
package app.home.viewmodel

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.fragment.app.FragmentActivity

import app.core.ChangeWallpaperContinuation
import app.core.WallpaperHelper
import app.main.ActivityLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangePhotoWallpaperCoroutine(
    private val drawable: BitmapDrawable,
    private val activity: FragmentActivity,
    private val wallpaperType: String,
    private val callback: ActivityLambda
) {
    operator fun invoke(scope: CoroutineScope) {
        val bitmap = drawable.bitmap
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val maxDim = maxOf(width, height)
        val bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bgBitmap)
        // The canvas is exactly width by height, so left is 0. For a 1080x1920 drawable, the
        // target rect is (0, 0, 1080, 1920) and covers the whole canvas.
        val left = (canvas.width - width) / 2f
        val top = canvas.height.toFloat()
        canvas.drawBitmap(bitmap, null, RectF(left, 0f, width + left, top), null)
        val wm = WallpaperManager.getInstance(activity)
        // runCatching swallows any failure here, so the wallpaper is still set without the size
        // hint.
        runCatching {
            wm.suggestDesiredDimensions(bgBitmap.width, bgBitmap.height)
        }

        val success = when (wallpaperType) {
            "home" -> {
                WallpaperHelper.setBitmapSafe(wm, bgBitmap, WallpaperManager.FLAG_SYSTEM) != 0
            }
            "home_lock" -> {
                val sysResult = WallpaperHelper.setBitmapSafe(wm, bgBitmap, WallpaperManager.FLAG_SYSTEM)
                val lockResult = WallpaperHelper.setBitmapSafe(wm, bgBitmap, WallpaperManager.FLAG_LOCK)
                // Both calls run even if the first one fails, and success needs both results to be
                // nonzero.
                sysResult != 0 && lockResult != 0
            }
            else -> {
                // Any other type throws before a callback is posted.
                throw IllegalStateException("Who am I? Who am I? I am Jean Valjean!")
            }
        }
        scope.launch(Dispatchers.Main) { ChangeWallpaperContinuation(success, callback)() }
        // The continuation receives only the boolean, and the set calls have already returned, so
        // the bitmap can be freed here.
        bgBitmap.recycle()
    }
}
