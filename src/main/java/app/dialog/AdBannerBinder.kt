/*
 * Builds the ad view shown inside a FileOperationDialog from an AdBannerInfo. It creates a
 * ValbeFenView through the dialog's DownloadAdDialog, fills in its title, description and action
 * text from the info, and returns that view to the caller.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import ads.family.AdBannerInfo
import instagram.video.downloader.story.saver.ig.R
import valbefen.ValbeFenView

class AdBannerBinder(private val dialog: FileOperationDialog) : (AdBannerInfo) -> ValbeFenView {
    override fun invoke(it: AdBannerInfo): ValbeFenView {
        // The third argument tags the placement with the dialog's source; for example, a
        // fromSource of "Home" gives "MoreDialog_Home".
        val adDialog: ValbeFenView = dialog.DownloadAdDialog(
            dialog.mContext,
            "ad_banner_download_dialog",
            "MoreDialog_${dialog.fromSource}",
            it,
            R.layout.layout_ad_dialog
        )
        val adView: View = adDialog.adView

        val textView = adView.findViewById<TextView>(R.id.tvName)
        val textView2 = adView.findViewById<TextView>(R.id.tvDesc)
        val textView3 = adView.findViewById<TextView>(R.id.tvInstall)
        textView?.text = it.title
        textView?.isSelected = true
        val description: String? = it.description
        // A null or empty description leaves tvDesc with whatever visibility the layout gives it;
        // only non-empty text is written and made visible.
        if (description != null && description.length > 0) {
            textView2?.text = description
            textView2?.visibility = View.VISIBLE
        }
        val installText: String? = it.actionText
        // A null or empty actionText leaves tvInstall showing its layout text.
        if (installText != null && installText.length > 0) {
            textView3?.text = installText
        }
        return adDialog
    }
}
