/*
 * Identifies supported source apps and two extra entries, each with an integer code that fromInt
 * maps back.
 */
package com.synerix.android.downloader.socialappsupport

import androidx.annotation.Keep

enum class AppType(val value: Int) {
    UNKNOWN(0),
    INSTAGRAM(1),
    FACEBOOK(2),
    TIKTOK(3),
    X(4),
    THREADS(5),
    PINTEREST(6),

    HOW_TO_DOWNLOAD(7),
    WHATS_APP(8);

    companion object {
        /**
         * Any code without a matching entry, such as 9, returns UNKNOWN.
         */
        @Keep
        @JvmStatic
        fun fromInt(value: Int) = entries.find { it.value == value } ?: UNKNOWN
    }
}
