package app.core

/** Which features are on for this user. */
object FeatureSwitches {
    /** Photo and video enhancement, one of the AI features. */
    fun isEnhanceEnabled(): Boolean = AppConfig.isFeatureFlagEnabled()
}
