/*
 * timeoutMillis reads and writes urlTimeout directly, so the Java field and the Kotlin property
 * are always one value.
 */
package app.parse

/**
 * The parse timeout that the remote "parse_url_timeout" value sets. It stays 0 until a positive
 * value arrives; timeoutMillis is the same value.
 */
object ParseSettings {
    @JvmField
    var urlTimeout: Long = 0L

    var timeoutMillis: Long
        get() = urlTimeout
        set(value) {
            urlTimeout = value
        }
}
