package app.util

import android.content.res.Resources

/** [dp] in pixels of the device screen. */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
