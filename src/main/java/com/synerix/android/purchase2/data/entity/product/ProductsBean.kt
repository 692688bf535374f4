package com.synerix.android.purchase2.data.entity.product

import com.google.gson.annotations.SerializedName

/**
 * One product of an app as the product server lists it (Gson).
 */
data class ProductsBean(
    @SerializedName("product_id")
    val productId: String = "",
    @SerializedName("offering_id")
    val offeringId: String = "",
    @SerializedName("entitlement_id")
    val entitlementId: String = "",
    @SerializedName("app_package_name")
    val appPackageName: String = "",
)
