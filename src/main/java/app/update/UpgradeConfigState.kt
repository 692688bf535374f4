/*
 * Carries the immediate-update flag and the optional config that are read when choosing the update
 * type.
 */
package app.update

import com.synerix.android.upgrade.UpgradeConfigData

abstract class UpgradeConfigState {
    var immediateUpdate = false
    var config: UpgradeConfigData? = null

    companion object {
        var upgradeChecked = false
    }
}
