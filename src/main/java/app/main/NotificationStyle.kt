/*
 * Immutable look of a notification: colors as strings, optional background, icon and button
 * images, text and button radius.
 */
package app.main

data class NotificationStyle(
    val bgColor: String,
    val bgUrl: String?,
    val iconUrl: String?,
    val title: String,
    val titleColor: String,
    val content: String,
    val contentColor: String,
    val btnText: String,
    val btnTextColor: String,
    val btnRadius: Int,
    val btnBgColor: String,
    val btnBgUrl: String?,
) {
}
