package app.instance

object InstanceProvider {
    /**
     * Each call delegates to FeatureFlags.getInstance(); this object stores nothing.
     */
    fun getInstance(): FeatureFlags = FeatureFlags.getInstance()
}
