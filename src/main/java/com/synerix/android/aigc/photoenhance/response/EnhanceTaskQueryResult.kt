package com.synerix.android.aigc.photoenhance.response

import zt.b_2

/**
 * Here code is a String and data a list, unlike the submit response.
 */
data class EnhanceTaskQueryResult(
    val msg: String,
    val code: String,
    @b_2("data_status")
    val dataStatus: String,
    val data: List<String>,
)
