package com.synerix.android.aigc.photoenhance.response

import zt.b_2

/**
 * Here code is an Int and data a single object, unlike the query result.
 */
data class EnhanceTaskSubmitResponseData(
    val msg: String,
    val code: Int,
    @b_2("data_status")
    val dataStatus: String,
    val data: EnhanceTaskIdData,
)
