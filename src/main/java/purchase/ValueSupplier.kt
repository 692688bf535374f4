/*
 * Shared purchase values: an ad-free day-count pattern and a failure message.
 */
package purchase

import java.util.regex.Pattern

internal val EXPIRES_PATTERN: Pattern by lazy { Pattern.compile("ad_free_(\\d+)day") }

internal val sendAiCreditsFailedMessage: () -> String = { "ai-credit: sendAiCredits failed" }
