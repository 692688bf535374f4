/*
 * Sends the user to the app's store page, built from the installed package name, through the app's
 * launcher. The view model's application context is used, so the launch does not depend on the
 * activity that asked for it.
 */
package upgrade

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.core.AppLauncher
import app.main.MainTabViewModel
import com.blankj.utilcode.util.AppUtils

/** Offers the newer version the home's banner announces. */
class UpgradeViewModel(application: Application) : AndroidViewModel(application) {

    /** Opens the app's store listing, where the newer version is installed (as Settings' entry does). */
    fun showUpgrade(mainTabViewModel: MainTabViewModel) {
        AppLauncher.openStoreLink(
            getApplication(),
            "https://play.google.com/store/apps/details?id=${AppUtils.getAppPackageName()}"
        )
    }
}
