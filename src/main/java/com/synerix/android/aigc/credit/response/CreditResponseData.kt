/*
 * Gson-parsed response; callers read code: 200 means successful, 505 means the order was already
 * consumed.
 */
package com.synerix.android.aigc.credit.response

import com.google.gson.annotations.SerializedName

data class CreditResponseData(
    val code: Int,
    @SerializedName("data_status")
    val dataStatus: String?,
    val data: Int,
    val msg: String
) {
    /**
     * 是否成功
     */
    fun isSuccessful() = code == 200

    fun isOrderAlreadyConsumed() = code == 505

}
