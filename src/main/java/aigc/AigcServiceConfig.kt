/*
 * Holds the AIGC client settings and their defaults, including task query count and interval.
 */
package aigc

data class AigcServiceConfig(
    val defaultRemoteDir: String = "aishared",
    val appName: String = "ins3",
    val taskQueryCount: Int = 5,
    val taskQueryIntervalMillis: Long = 5000L,
)
