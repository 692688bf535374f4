/*
 * Wraps the reply to using a web order; it counts as a success only when code is 0 and the period
 * quantity is positive.
 */
package com.synerix.android.purchase2.shop.webpay.data

data class WebOrderUseResponse(
    val code: Int,
    val message: String,
    val data: WebOrderEntitlement
) {

    val isSuccess: Boolean
        get() = code == 0 && data.period.periodQuantity > 0
}
