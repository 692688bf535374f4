package com.synerix.android.cloudservice.awsuploader

import zt.b_2

data class UploadResult(
    val msg: String,
    val code: Int,
    @b_2("data")
    val fileKey: String,
)
