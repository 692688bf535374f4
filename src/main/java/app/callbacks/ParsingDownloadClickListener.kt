/*
 * Click handler for a ParseProgressDialog's background download action. It logs the click first.
 * Premium users then get background auto-download switched on, are sent to DownloadingActivity,
 * and the dialog is dismissed. Other users are sent to the purchase screen tagged
 * "background_auto_download", and the dialog stays open.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import app.download.CommonDataStoreUtil
import app.download.EventAgent
import com.synerix.android.downloader.downloading.DownloadingActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import purchase.hasPremiumEntitlement

class ParsingDownloadClickListener(val it:ParseProgressDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        val activity = it.activity
                EventAgent.logEvent( "parsing_background_download_click", null)
                if (hasPremiumEntitlement()) {
                    CommonDataStoreUtil.isBackgroundAutoDownload = true
                    activity.startActivity(Intent(activity, DownloadingActivity::class.java))
                    it.dismiss()
                } else {
                    PurchaseActivity.launch(
                        activity,
                        "background_auto_download",
                        null,
                        null,
                    )
                }
    }
}
