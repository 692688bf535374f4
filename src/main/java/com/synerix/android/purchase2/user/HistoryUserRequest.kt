/*
 * Request body that Gson serializes as a receipt_datas array of purchase records.
 */
package com.synerix.android.purchase2.user

import com.google.gson.annotations.SerializedName

data class HistoryUserRequest(
    @SerializedName("receipt_datas")
    val receiptDatas: List<HistoryUserOrderInfo>
)
