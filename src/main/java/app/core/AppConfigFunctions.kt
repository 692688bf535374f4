package app.core

/** [AppConfig.getConfigOrDefault], for callers that import the function. */
fun getConfigOrDefault(key: String, defaultValue: String): String = AppConfig.getConfigOrDefault(key, defaultValue)

/** [AppConfig.isFeatureFlagEnabled], for callers that import the function. */
fun isFeatureFlagEnabled(): Boolean = AppConfig.isFeatureFlagEnabled()
