/*
 * A function object that supplies the built-in fallback for the ad waterfall config.
 */
package app.bid

/**
 * [kind] 1: the built-in ad waterfall config, read when the remote "ad_waterfall_config" is unset:
 * none, so there is no waterfall until the remote config gives one.
 */
class BidConfigSupplier(private val kind: Int) : () -> String {
    /**
     * Returns the same value for every kind.
     */
    override fun invoke(): String = ""
}
