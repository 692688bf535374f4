/*
 * Holds one app-wide nullable callback; @JvmStatic gives Java static accessors for it.
 */
package app.ads.hooks

/** What runs when an ad is skipped because the user has purchased; set by whoever follows it. */
object AdHooks {
    @JvmStatic
    var onPurchased: (() -> Unit)? = null
}
