/*
 * Gives an entitlement whose expiresDateMs is 0 and whose id starts with note_ an expiry set to
 * the purchase date plus the day count read from the end of the id. Other beans pass through
 * unchanged.
 */
package app.entitlement

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.days

// Gives an entitlement without expiry an expiry date: purchase date plus the days number in its id
class DaysExpiryRewriter : EntitlementRewriter {
    private val patternLazy = lazy {
        Pattern.compile("note_.*(\\d\\d?\\d?)")
    }

    override fun rewrite(origin: EntitlementsBean): EntitlementsBean {
        if (origin.expiresDateMs == 0L) {
            val matcher: Matcher = patternLazy.value.matcher(origin.entitlementId)
            if (matcher.matches()) {
                matcher.group(1)?.toIntOrNull()?.let {
                    val newBean = origin.copy(
                        expiresDateMs = it *
                                1.days.inWholeMilliseconds + origin.purchaseDateMs
                    )
                    return newBean.ensureServeExpired()
                }
            }
        }
        return origin
    }
}
