/*
 * Holds one LiveData in the companion object, shared by every sheet and every observer in the
 * process.
 */
package app.dialog

import androidx.lifecycle.MutableLiveData

/**
 * The sheet that asks the user for a permission. [permissionLiveData] gets the answer each time
 * the sheet closes: true when the permission was granted.
 */
class SimpleComposeSheet {
    companion object {
        val permissionLiveData: MutableLiveData<Boolean> = MutableLiveData()
    }
}
