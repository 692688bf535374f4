/*
 * Each value of the purchase state flow refreshes the activity's auto-video-download setting, then
 * brings background auto-download into line with premium entitlement. The emitted Boolean is not
 * read; hasPremiumEntitlement is queried instead.
 */
package app.main

import app.core.PrefsHelper2
import app.download.CommonDataStoreUtil
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import purchase.getStateFlow
import purchase.hasPremiumEntitlement

class SelectShowFlowJob(private val activity: MainActivity) {

    suspend fun run() {
        getStateFlow().collect(SelectShowCollector(activity))
    }

    private class SelectShowCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.activityViewModel.value.updateAutoVideoDownloadSetting()
            if (hasPremiumEntitlement()) {
                // With premium, auto-download is turned on once, marked auto-set, and
                // select_show_key is cleared. While the auto-set flag stays true, later emissions
                // change nothing.
                if (!CommonDataStoreUtil.backgroundAutoDownloadAutoSet.value) {
                    CommonDataStoreUtil.setBackgroundAutoDownload(true)
                    CommonDataStoreUtil.setBackgroundAutoDownloadAutoSet(true)
                    val instance = App.instance!!
                    if (PrefsHelper2.getBoolean2(
                            instance,
                            "select_show_key",
                            false
                        )
                    ) {
                        PrefsHelper2.putBoolean2(
                            App.instance!!,
                            "select_show_key",
                            false
                        )
                    }
                }
            } else {
                // Without premium, both flags are reset, so gaining premium again turns
                // auto-download back on.
                CommonDataStoreUtil.setBackgroundAutoDownload(false)
                CommonDataStoreUtil.setBackgroundAutoDownloadAutoSet(false)
            }
        }
    }

}
