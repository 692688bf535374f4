package com.synerix.android.aigc.credit.request

import zt.b_2

/**
 * One costPoint value applies to every id in userIds.
 */
data class CostCreditRequestData(
    @b_2("user_ids")
    val userIds: List<String>,
    @b_2("app_name")
    val appName: String,
    @b_2("cost_point")
    val costPoint: Int
)
