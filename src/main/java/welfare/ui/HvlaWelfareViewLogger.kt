/*
 * Logs the welfare center dialog view analytics event, but only while HvlaFloatingTrialManager
 * reports enabled.
 */
package welfare.ui

import analytics.Evt
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager

class HvlaWelfareViewLogger {

    fun log() {
        if (HvlaFloatingTrialManager.enabled) {
            Evt.logEvent("hvla_welfare_center_dialog_view", null)
        }
    }
}
