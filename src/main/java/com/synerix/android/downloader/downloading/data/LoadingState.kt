/*
 * Enumerates download lifecycle states, each tagged with an integer code that fromInt maps back to
 * a state.
 */
package com.synerix.android.downloader.downloading.data

import androidx.annotation.Keep

@Keep
enum class LoadingState(val value: Int) {
    UNKNOWN(0),

    PARSING(1),
    PARSE_FAILED(2),
    PARSE_SUCCESS(3),

    DOWNLOADING(4),
    DOWNLOAD_PAUSED(5),

    DOWNLOAD_SUCCESS(6),
    DOWNLOAD_FAILED(7),

    LOCAL_FILE_DELETED(8);

    companion object {

        /**
         * Returns the first entry whose code matches; an unmatched code such as 42 yields UNKNOWN.
         */
        @Keep
        @JvmStatic
        fun fromInt(value: Int) = entries.find { it.value == value } ?: UNKNOWN
    }
}
