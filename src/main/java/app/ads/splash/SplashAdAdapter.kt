/*
 * Shows a loaded splash ad by adding a new RelativeLayout to the activity's content view and
 * handing it, with bidToken, to the loader's splash handler.
 */
package app.ads.splash

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.base.BaseSplashAdapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import r70.o1_2

class SplashAdAdapter(
    callback: MediationAdLoadCallback<*, *>,
    config: o1_2,
) : BaseSplashAdapter(callback, config) {

    override fun showAd(context: Context) {
        val activity = context as Activity
        if (adLoader != null) {
            val container = RelativeLayout(activity)
            val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            rootView.addView(container)
            adLoader!!.splashHandler?.show(container, bidToken)
        }
    }

    /**
     * Must be assigned before showAd runs with a loader present, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String
}
