/*
 * Handles one-argument callbacks: branch 0 passes the Boolean to Me.a along with the target. Any
 * other value finishes the SettingActivity, casting the argument to View without using it.
 */
package app.callbacks2

import android.view.View
import com.inmobi.media.Me
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/** Runs one of several merged handlers, chosen by [switching_field]. */
class SettingsClickHandler(val target: Any?, val switching_field: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.switching_field) {
            0 -> Me.a(this.target as Me, p1 as Boolean)
            else -> {
                val settingActivity = this.target as SettingActivity
                p1 as View
                settingActivity.finish()
                Unit
            }
        }
    }
}
