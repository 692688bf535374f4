/*
 * Bridges MobileAds' completion listener to Callback2. The status is never inspected, and with a
 * null callback the completion is simply ignored.
 */
package admob

import ads.manager.Callback2
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Tells the manager's init callback once MobileAds has initialised, whatever the adapters' states. */
class AdmobInitListener(private val callback: Callback2?) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        callback?.invoke()
    }
}
