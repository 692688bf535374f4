package com.synerix.android.aigc.credit.request

import zt.b_2

data class QueryCreditRequestData(
    @b_2("user_ids")
    val userIds: List<String>,
    @b_2("app_name")
    val appName: String,
)
