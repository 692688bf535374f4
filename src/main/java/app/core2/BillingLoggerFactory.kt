/*
 * A stateless factory whose create call builds a new TaggedLogger for each tag it is given.
 */
package app.core2

import app.core.TaggedLogger
import re.Logger

/**
 * The logger factory App gives the billing code (BillingConfig.loggerFactory): each billing area
 * logs through the app's logger under its own tag, such as "BillingClient:purchase". Without it
 * the billing code logs nothing.
 */
class BillingLoggerFactory {
    fun create(tag: String): Logger = TaggedLogger(tag)
}
