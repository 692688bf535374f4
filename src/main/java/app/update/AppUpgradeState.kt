/*
 * Holds process-wide upgrade state shared by the update handler and the install listener: a lazily
 * created update manager, a started flag, the current activity callback and the event tracker.
 */
package app.update

import app.analytics.EventTracker
import com.android.now.appcontext.AppContextHolder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import selnevia.instagram.video.downloader.photo.main.MainActivity

object AppUpgradeState {
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(AppContextHolder.getAppContext())
    }
    var upgradeStarted = false
    var lastActivity: MainActivity.UpgradeCallback? = null
    var eventTracker: EventTracker? = null
}
