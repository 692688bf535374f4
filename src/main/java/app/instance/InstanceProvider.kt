/*
 * Both static accessors delegate to FeatureFlags.getInstance(), so Java code can call them as
 * static methods.
 */
package app.instance

object InstanceProvider {
    @JvmStatic
    fun getInstance(): FeatureFlags = FeatureFlags.getInstance()

    @JvmStatic
    fun getInstance2(): FeatureFlags = FeatureFlags.getInstance()
}
