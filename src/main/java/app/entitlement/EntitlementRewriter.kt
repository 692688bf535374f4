/*
 * The contract for one step that maps an entitlement bean to a possibly rewritten bean.
 */
package app.entitlement

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

interface EntitlementRewriter {

    fun rewrite(origin: EntitlementsBean): EntitlementsBean
}
