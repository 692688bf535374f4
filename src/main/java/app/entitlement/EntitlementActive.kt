package app.entitlement

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail

/** Whether this entitlement is still in force (not past its expiry). */
fun EntitlementWithProductDetail.isActive(): Boolean = entitlementsBean.isValid()
