package com.synerix.android.aigc.credit.request

import zt.b_2

data class AddCreditRequestData(
    @b_2("user_id")
    val userId: String,
    @b_2("order_name")
    val orderName: String,
    @b_2("order_id")
    val orderId: String,
    val points: Int,
    @b_2("app_name")
    val appName: String,
)
