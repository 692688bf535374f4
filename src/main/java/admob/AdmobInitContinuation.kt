/*
 * Starts the Mobile Ads SDK with the application context and hands the optional callback to an
 * AdmobInitListener; InitCallbackContinuation just runs its callback.
 */
package admob

import ads.manager.Callback2
import com.android.now.appcontext.AppContextHolder
import com.google.android.gms.ads.MobileAds

class AdmobInitContinuation(private val callback: Callback2?) {

    suspend fun invoke() {
        val listener = AdmobInitListener(callback)
        val context = AppContextHolder.getAppContext()
        MobileAds.initialize(context, listener)
    }

    class InitCallbackContinuation(private val callback: Callback2) {
        suspend fun invoke() {
            callback.invoke()
        }
    }
}
