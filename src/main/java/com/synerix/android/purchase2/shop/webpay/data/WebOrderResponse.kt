/*
 * Gson wrapper whose data field holds the list of WebOrder records.
 */
package com.synerix.android.purchase2.shop.webpay.data

data class WebOrderResponse(
    val data: List<WebOrder>
)
