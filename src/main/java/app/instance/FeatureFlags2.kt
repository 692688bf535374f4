/*
 * A static forwarder to the single FeatureFlags instance.
 */
package app.instance

/** A second entry to the same remote-config handle. */
object FeatureFlags2 {
    @JvmStatic
    fun getInstance(): FeatureFlags = FeatureFlags.getInstance()
}
