package com.synerix.android.purchase2.data.entity.entitlement

import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper

/**
 * An entitlement with the details of the product it was bought as, when they are known.
 */
data class EntitlementWithProductDetail(
    val entitlementsBean: EntitlementsBean,
    val productDetail: SkuDetailsWrapper?,
)
