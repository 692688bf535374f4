/*
 * Passes an entitlement through adjustExpiredTime and then through every rewriter in order, each
 * rewriter receiving the previous one's output. The adjusted and final beans are debug-logged when
 * mediaRepository holds a value.
 */
package app.entitlement

import app.core2.AppDependencies
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

class EntitlementRewriteChain(rewriterList: List<EntitlementRewriter>) {
    val rewriters = listOf<EntitlementRewriter>(
        DaysExpiryRewriter(),
        AdFreeExpiryRewriter(),
    )
    /**
     * Built on first use. The two built-in rewriters run before the constructor's list.
     */
    private val lazyRewriters = lazy {
        rewriters + rewriterList
    }

    fun rewrite(originBean: EntitlementsBean): EntitlementsBean {
        val adjustedBean = originBean.adjustExpiredTime()
        var newEntitlementBean = adjustedBean
        lazyRewriters.value.forEach {
            newEntitlementBean = it.rewrite(newEntitlementBean)
        }
        val appEventLogger = AppDependencies.mediaRepository.value
        appEventLogger?.logDebug {
            "before: $adjustedBean, after: $newEntitlementBean"
        }
        return newEntitlementBean
    }
}
