/*
 * One entry of a download-link reply, pairing the dlink string with the file's fs_id.
 */
package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadableFileInfoItem(
    @SerializedName("dlink") val fileDownloadLink: String,
    @SerializedName("fs_id") val fsId: String
)
