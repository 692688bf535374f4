/*
 * Gson wrapper whose data field holds the list of WebOrderEntitlement entries.
 */
package com.synerix.android.purchase2.shop.webpay.data

data class WebOrderEntitlementResponse(
    val data: List<WebOrderEntitlement>
)
