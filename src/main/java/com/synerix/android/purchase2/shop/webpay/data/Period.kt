/*
 * Gson model pairing a period value with its period_quantity count.
 */
package com.synerix.android.purchase2.shop.webpay.data

import com.google.gson.annotations.SerializedName

data class Period(

    val period: String,
    @SerializedName("period_quantity")
    val periodQuantity: Int,
)
