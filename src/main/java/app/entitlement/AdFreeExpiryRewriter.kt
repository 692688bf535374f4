/*
 * Gives an ad-free entitlement whose expiresDateMs is 0 an expiry a number of days after purchase,
 * taking the days from the three digits that end its id. Every other bean is returned unchanged.
 */
package app.entitlement

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.days

// Gives an ad-free entitlement without expiry an expiry date: purchase date plus the days number in its id
class AdFreeExpiryRewriter : EntitlementRewriter {
    private val patternLazy = lazy {
        // The greedy .* leaves exactly the last three characters to group 1, and matches()
        // requires the whole id to end in three digits. For example, non_av_x_030 gives 30, so the
        // expiry is purchase plus 30 days.
        Pattern.compile("(?:non_)?av_.*(\\d\\d\\d)")
    }

    override fun rewrite(origin: EntitlementsBean): EntitlementsBean {
        if (origin.expiresDateMs == 0L && origin.isAdFree()) {
            val matcher: Matcher = patternLazy.value.matcher(origin.entitlementId)
            if (matcher.matches()) {
                matcher.group(1)?.toIntOrNull()?.let {
                    var newBean = origin.copy(
                        expiresDateMs = origin.purchaseDateMs + it.days.inWholeMilliseconds
                    )
                    newBean = newBean.ensureServeExpired()
                    return newBean
                }
            }
        }
        return origin
    }
}
