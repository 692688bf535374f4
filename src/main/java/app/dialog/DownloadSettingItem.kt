/*
 * Immutable value for one download setting row: numeric title, description, checked state and icon
 * flag.
 */
package app.dialog

data class DownloadSettingItem(
    val title: Int,
    val desc: String,
    val isChecked: Boolean,
    val needVipIcon: Boolean
)
