/*
 * Runs one of two deferred actions on an untyped target. Branch 1 builds an init log line from the
 * attribution identifiers and the map in target. Any other value shows a logout confirmation
 * dialog on a SettingActivity, dismissing one that is still attached. The new dialog is then
 * stored back on the activity so the next call can find it.
 */
package app.callbacks2

import app.dialog.CommonTipsDialog
import app.unique.UniqueIdHelper as AttributionInfo
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import settings.LogoutCancelCallback
import settings.LogoutConfirmCallback
import util.DialogUtils

/** Runs one of several merged actions, chosen by [switching_field]. */
class SwitchableAction(val target: Any?, val switching_field: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.switching_field) {
            1 -> {
                // The map may be null, and string templating then prints it as null.
                val map = this.target as Map<*, *>?
                val advertId = AttributionInfo.advertId
                val androidId = AttributionInfo.androidID
                val gclid = AttributionInfo.gclid
                val utmCampaign = AttributionInfo.utmCampaign
                "init:: advertId=$advertId, deviceId=$androidId, gclid=$gclid, utm_campaign=$utmCampaign, info=$map"
            }
            else -> {
                val settingActivity = this.target as SettingActivity

                val previousDialog = settingActivity.logoutDialog
                // The previous dialog is dismissed only while it is still added, so repeated
                // logout requests do not stack dialogs.
                if (previousDialog != null && previousDialog.isAdded) {
                    previousDialog.dismissSafely()
                }
                val logoutTip = settingActivity.getString(R.string.logout_confirm_tip)
                settingActivity.getString(R.string.cancel)
                settingActivity.getString(R.string.confirm)
                val cancelCallback = LogoutCancelCallback(settingActivity)
                val cancelText = settingActivity.getText(R.string.cancel)
                val confirmCallback = LogoutConfirmCallback(settingActivity)
                val confirmText = settingActivity.getText(R.string.confirm)
                // The button labels are passed as plain strings, converted from the CharSequence
                // that getText returns.
                val commonTipsDialog = CommonTipsDialog.newInstance(
                    content = logoutTip,
                    confirmText = confirmText.toString(),
                    cancelText = cancelText.toString()
                )
                // The callbacks are assigned on the instance after newInstance and before the
                // dialog is shown.
                commonTipsDialog.onCancel = cancelCallback
                commonTipsDialog.onConfirm = confirmCallback
                DialogUtils.showSafely(commonTipsDialog, settingActivity)
                // Stored after showing, so the next logout request can dismiss this dialog.
                settingActivity.logoutDialog = commonTipsDialog
                Unit
            }
        }
    }
}
