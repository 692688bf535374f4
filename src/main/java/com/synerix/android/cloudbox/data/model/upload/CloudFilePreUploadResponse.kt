/*
 * Gson model of the pre-upload reply, giving the upload id and the block sequence numbers still to
 * send; errno 0 means success.
 */
package com.synerix.android.cloudbox.data.model.upload

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * path:	云端路径
 * uploadid:	本次上传任务ID
 * return_type:	返回类型
 * block_list:	需要上传的分片序列列表
 * errno:	错误码，0表示成功
 */
@Keep
data class CloudFilePreUploadResponse(
    val path: String,
    @SerializedName("uploadid") val uploadId: String,
    @SerializedName("return_type") val returnType: Int,
    @SerializedName("block_list") val blockList: List<Int>,
    @SerializedName("errno") val errorCode: Int,
) {
    /**
     * Only errorCode decides the result; the other fields play no part.
     */
    fun isSuccessful(): Boolean {
        return errorCode == 0
    }
}
