/*
 * Gathers the optional hooks and values the app hands to the billing code at start. Every
 * constructor part defaults to null, and the var fields are set after construction. The derived
 * members read through to the raw parts on each access: packageName asks the app context every
 * time, userEmailSupplier wraps emailSupplier, and isPremiumId consults premiumIdMatcher with a
 * fallback.
 */
package billing

import app.entitlement.EntitlementRewriter
import app.purchase.report.PurchaseEventSink
import com.synerix.android.purchase2.data.repo.entitlement.ExtraEntitlementProcessor
import com.synerix.android.purchase2.data.repo.entitlement.IEntitlementSource
import com.android.now.appcontext.AppContextHolder
import re.Logger

/**
 * What the app gives the billing code at start: its logger, the test for premium entitlement ids,
 * the extra parameters sent with every receipt check, its hooks, its event sink, and where the
 * signed-in user's e-mail comes from. Every part may be left out.
 */
class BillingConfig(
    val logger: Logger? = null,
    /** Whether an entitlement id is a premium one; answers a Boolean. */
    val premiumIdMatcher: ((String) -> Any)? = null,
    /** Extra parameters for the receipt server. */
    val apiClient: (() -> Map<String, Any?>)? = null,
    val skuProvider: Any? = null,
    val creditHandler: Any? = null,
    val loggerFactory: Any? = null,
    val eventSink: PurchaseEventSink? = null,
    /** The signed-in user's e-mail, "" when nobody is signed in. */
    val emailSupplier: (() -> Any)? = null,
    val paymentHook: Any? = null,
) {
    /** Rewriters applied to every entitlement the server sends, after the built-in ones. */
    var interceptors: List<EntitlementRewriter> = emptyList()

    var extraEntitlementSource: IEntitlementSource? = null

    var extraEntitlementProcessor: ExtraEntitlementProcessor? = null

    internal var webOrderSigner: (() -> app.s3.signing.SignedRequestBuilder)? = null

    /** The app's package, which the product server files the products under. */
    val packageName: String
        get() = AppContextHolder.getAppContext().packageName

    /**
     * A new lambda is made on each read, and it yields null when no supplier was given or when the
     * supplier's result is not a String, so callers must handle null.
     */
    val userEmailSupplier: () -> String?
        get() = { emailSupplier?.invoke() as? String }

    /**
     * The matcher's answer counts only if it is a Boolean; with no matcher or any other answer,
     * the id is premium when it contains "premium", so "gold_premium_yearly" passes and
     * "ads_free_yearly" does not.
     */
    fun isPremiumId(entitlementId: String): Boolean =
        premiumIdMatcher?.invoke(entitlementId) as? Boolean ?: entitlementId.contains("premium")
}
