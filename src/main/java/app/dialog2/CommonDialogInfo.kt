/*
 * Describes a dialog: icon, title, subtitle and button string resources, plus an optional close
 * icon, with notification-request strings as defaults.
 */
package app.dialog2

import androidx.annotation.StringRes
import instagram.video.downloader.story.saver.ig.R

data class CommonDialogInfo(
    val iconInfo: IconInfo,
    val titleInfo: TitleInfo,
    @StringRes val subTitle: Int = R.string.notification_request_per_sub_title,
    @StringRes val confirmTxt: Int = R.string.notification_request_confirm,
    @StringRes val cancelTxt: Int = R.string.notification_request_cancel,
    val needUseCloseIcon: Boolean = false,
    val closeIcon: IconInfo? = null,
)
