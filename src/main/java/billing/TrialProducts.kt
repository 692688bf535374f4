package billing

/**
 * Whether a trial product is a free one: the free trials' ids say "no_pay" (ads_no_pay_yearly_trial),
 * the paid trials' don't (ads_free_yearly_trial).
 */
fun isFreeTrial(productId: String): Boolean = productId.contains("no_pay")

/** [isFreeTrial] of this product id. */
@JvmName("isFreeTrialId")
fun String.isFreeTrial(): Boolean = isFreeTrial(this)
