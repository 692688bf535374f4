package com.synerix.android.cloudbox.data.model

import androidx.annotation.Keep
import yp.b_2

/**
 * Open, generic wrapper; T varies, while the other fields are the same for every response.
 */
@Keep
open class CloudBoxResponseTemplate<T>(
    val data: T,
    val errno: Int,
    val newno: String,
    @b_2("request_id")
    val requestId: String,
    @b_2("server_time")
    val serverTime: Long,
    @b_2("show_msg")
    val showMsg: String
)
