/*
 * A Function0 that picks its work by type. Type 0 builds an AdLoadedObserver for a RewardDialog.
 * Type 1 enables background auto-download authorization, writes false to "select_show_key" and
 * refreshes the SettingActivity list. Any other value formats a log line around an OkHttp
 * Response. The payload must match the type, or the cast throws ClassCastException.
 */
package reward

import app.download.CommonDataStoreUtil
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import okhttp3.Response
import app.core.PrefsHelper2

class RewardFunctionOne(val payload: Any?, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> AdLoadedObserver(payload as RewardDialog)
        1 -> {
            val activity = payload as SettingActivity
            CommonDataStoreUtil.saveBackgroundAutoDownloadAuth(true)
            PrefsHelper2.putBoolean(App.instance!!, "select_show_key", false)
            activity.refreshSettingList()
            Unit
        }
        else -> {
            val dataStr = payload as Response
            "ServerTimelineTaskTT:: serverTask: response: $dataStr"
        }
    }
}
