package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import yp.b_2

/**
 * Kept from shrinking; fsId is held as a String, not a number.
 */
@Keep
data class DownloadableFileInfoItem(
    @b_2("dlink") val fileDownloadLink: String,
    @b_2("fs_id") val fsId: String
)
