package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import yp.b_2

/**
 * Kept from shrinking; fileItems is non-null, unlike the nullable lists elsewhere.
 */
@Keep
data class DownloadableFileInfo(
    @b_2("dlink") val fileItems: List<DownloadableFileInfoItem>
)
