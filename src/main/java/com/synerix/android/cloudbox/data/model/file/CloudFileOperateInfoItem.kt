/*
 * One per-path result in a file-operation reply: the path and its own errno.
 */
package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloudFileOperateInfoItem(
    @SerializedName("errno") val errorCode: Int,
    val path: String
)
