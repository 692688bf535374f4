/*
 * Gson model of a download-link reply, with the dlink array parsed into per-file items.
 */
package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadableFileInfo(
    @SerializedName("dlink") val fileItems: List<DownloadableFileInfoItem>
)
