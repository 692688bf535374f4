/*
 * Forwards a drawer call-to-action to the settings drawer adapter's listener and does nothing when
 * no listener is set.
 */
package app.ui.handlers

import android.view.View
import app.settings.list.DrawerCta
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

class DrawerCtaHandler(private val settingActivity: SettingActivity) {
    fun onDrawerCta(drawerCta: DrawerCta, view: View) {
        // The second argument is always null.
        settingActivity.drawerAdapter.listener?.onDrawerCtaClick(drawerCta, null)
    }
}
