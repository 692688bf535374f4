package app.download

import android.content.Context

/** A string resource read through [AppUtil.getStringSafe]: the application's when the context is null. */
fun Context?.getStringSafe(resId: Int): String = AppUtil.getStringSafe(this, resId)

/** A formatted string resource read through [AppUtil.getFormattedString]. */
fun Context?.getFormattedString(resId: Int, vararg args: Any?): String = AppUtil.getFormattedString(this, resId, *args)
