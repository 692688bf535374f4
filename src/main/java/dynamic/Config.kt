/*
 * EventApi sends the app name and version from here in the request body and headers.
 */
package dynamic

data class Config(
    val secretKey: String = "YOUR_SECRET_KEY",
    val appName: String = "ins3",
    val appVersionName: String = "3.23.0",
)
