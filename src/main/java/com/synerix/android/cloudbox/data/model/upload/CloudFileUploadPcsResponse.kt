package com.synerix.android.cloudbox.data.model.upload

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * partseq:	文件分片对应的片序号
 * uploadid:	本次分片上传任务id
 * md5:	表示文件分片的摘要
 */
@Keep
data class CloudFileUploadPcsResponse(
    val md5: String,
    @SerializedName("partseq") val partSeq: String,
    @SerializedName("uploadid") val uploadId: String,
)
