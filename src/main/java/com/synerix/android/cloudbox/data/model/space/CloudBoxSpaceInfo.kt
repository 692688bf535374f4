/*
 * Holds used and total byte counts and derives display strings from them; remaining space is
 * divided by 1024³ as a Float, so 1 GiB used of 3 GiB shows 2.0GB.
 */
package com.synerix.android.cloudbox.data.model.space

import android.annotation.SuppressLint
import android.text.format.Formatter
import androidx.annotation.Keep
import com.android.now.appcontext.AppContextHolder
import java.util.Locale

@Keep
data class CloudBoxSpaceInfo(val used: Long, val total: Long) {
    @get:SuppressLint("DefaultLocale")
    // 剩余空间，单位为GB
    val remainDesc: String
        get() = "%.1fGB".format(Locale.getDefault(), remainBytes)

    /**
     * Integer division truncates, so a 1.5 GiB total yields 1.
     */
    val totalGB: Long
        get() = total / (1024 * 1024 * 1024)

    val usedSizeWithUnit: String
        get() = Formatter.formatShortFileSize(AppContextHolder.appContext, used)

    // 剩余空间
    private val remainBytes: Float
        get() = (total - used) /
                (1024f * 1024f * 1024f)
}
