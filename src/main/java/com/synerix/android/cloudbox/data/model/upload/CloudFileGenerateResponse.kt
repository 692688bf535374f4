/*
 * Gson model of a file-creation result carrying the stored file's metadata; isSuccessful treats
 * only errno 0 as success.
 */
package com.synerix.android.cloudbox.data.model.upload

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloudFileGenerateResponse(
    val category: Int,
    @SerializedName("ctime")
    val createTime: Long,
    @SerializedName("from_type")
    val fromType: Int,
    @SerializedName("fs_id")
    val fsId: Long,
    val isdir: Int,
    val md5: String,
    @SerializedName("mtime")
    val modifyTime: Long,
    val path: String,
    @SerializedName("server_filename")
    val serverFilename: String,
    val size: Long,
    val errno: Int,
) {
    /**
     * Negative and positive codes both count as failure.
     */
    fun isSuccessful(): Boolean {
        return errno == 0
    }
}
