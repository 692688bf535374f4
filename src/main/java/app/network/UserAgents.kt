/*
 * Plain process-wide holders that reset on each process start; @JvmStatic gives Java static
 * getters and setters.
 */
package app.network

/**
 * The user agents the app sends, as remote config sets them: one for the in-app browser and one
 * for the app's own API calls ("" until set), and whether to keep the system default instead.
 */
object UserAgents {
    @JvmStatic
    var useDefaultUserAgent: Boolean = false

    @JvmStatic
    var browserUserAgent: String = ""

    @JvmStatic
    var interfaceUserAgent: String = ""
}
