/*
 * Banner ad callback that shows the dialog's screenFrame while the ad is visible and sets it to
 * GONE, removing it from layout, otherwise.
 */
package app.dialog

import android.view.View
import ads.banner2.BannerAdBase
import app.ui.binding.AdScreenBinding

class ScaleFrameVisibility(private val dialog: FileOperationDialog) : BannerAdBase() {
    /**
     * The cast requires the dialog's binding to be an AdScreenBinding; any other binding type
     * throws ClassCastException here.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        (dialog.binding as AdScreenBinding).screenFrame.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
