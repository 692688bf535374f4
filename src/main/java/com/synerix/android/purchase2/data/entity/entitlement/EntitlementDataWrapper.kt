/*
 * Derives the current entitlement picture from a raw list. Every getter filters by validity again
 * on each read, so results follow the clock and nothing is cached. Product details are matched to
 * entitlements by SKU and can be replaced through withProductDetails, which returns a copy.
 */
package com.synerix.android.purchase2.data.entity.entitlement

import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper

/**
 * All entitlements held now, each joined with its product's details from [productDetails].
 */
data class EntitlementDataWrapper(
    val entitlements: List<EntitlementsBean>,
    val productDetails: List<SkuDetailsWrapper> = emptyList(),
) {
    private val validEntitlements: List<EntitlementsBean>
        get() = entitlements.filter { it.isValid() }

    /**
     * An entitlement whose productIdentifier matches no SKU still appears, with a null detail. If
     * several details share a SKU, the first one wins.
     */
    val entitlementsWithProductDetails: List<EntitlementWithProductDetail>
        get() = validEntitlements.map { bean ->
            EntitlementWithProductDetail(bean, productDetails.find { it.sku == bean.productIdentifier })
        }

    /** The valid premium entitlement that runs longest. */
    val longestEntitlement: EntitlementsBean?
        get() = validEntitlements.filter { it.isPremium() }.maxByOrNull { it.sortWeightByExpireTime }

    /** The valid ad-free entitlement that runs longest. */
    val adFreeEntitlement: EntitlementsBean?
        get() = validEntitlements.filter { it.isAdFree() }.maxByOrNull { it.sortWeightByExpireTime }

    /**
     * Expired rows do not count, so a list that holds only expired entitlements answers false.
     */
    fun hasEntitlement(): Boolean = validEntitlements.isNotEmpty()

    /** Premium first, then ad-free. */
    fun findTopLevelEntitlement(): EntitlementsBean? = longestEntitlement ?: adFreeEntitlement

    fun withProductDetails(details: List<SkuDetailsWrapper>): EntitlementDataWrapper = copy(productDetails = details)
}
