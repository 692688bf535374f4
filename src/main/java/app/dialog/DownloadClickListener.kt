/*
 * Dismisses the guide dialog first and only then runs the download callback, so the download
 * starts with the guide already gone.
 */
package app.dialog

import android.view.View

/** The guide's download button: closes the guide, then starts the download. */
class DownloadClickListener(private val dialog: DownloadGuideDialog, private val onDownload: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        onDownload()
    }
}
