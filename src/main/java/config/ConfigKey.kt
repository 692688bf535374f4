package config

/** The remote-config key that a method of a config interface reads. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ConfigKey(val value: String)
