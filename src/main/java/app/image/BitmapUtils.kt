/*
 * Chooses bitmap configurations by API level and reports a drawable's size. On API 26 and above,
 * the default and second preferred configs come from helper calls. Below 26, ARGB_8888 is used
 * alone. Width and height read the backing bitmap when there is one; otherwise they use the
 * intrinsic size, which Android reports as -1 for drawables without one.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

object BitmapUtils {

    val defaultConfig: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= 26) {
            com.google.android.gms.internal.ads.d_2.b()
        } else {
            Bitmap.Config.ARGB_8888
        }

    /**
     * ARGB_8888 comes first on every API level, so callers trying configs in order start with it.
     */
    val preferredConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(
            Bitmap.Config.ARGB_8888,
            com.google.android.gms.internal.ads.c_2.a()
        )
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    // Prefers the backing bitmap's size and falls back to the intrinsic size.
    fun getDrawableWidth(drawable: Drawable): Int {
        val bitmapDrawable = drawable as? BitmapDrawable
        return bitmapDrawable?.bitmap?.width ?: drawable.intrinsicWidth
    }

    /**
     * A BitmapDrawable whose bitmap is null also falls back to the intrinsic height.
     */
    fun getDrawableHeight(drawable: Drawable): Int {
        val bitmapDrawable = drawable as? BitmapDrawable
        return bitmapDrawable?.bitmap?.height ?: drawable.intrinsicHeight
    }
}
