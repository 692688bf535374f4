package listeners

import ads.manager.Callback2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.firebase.ui.auth.util.ui.c_2

/**
 * Target must implement the type each callback casts it to, or that callback throws.
 */
class CallbackAdapter(val target: Any) :
    c_2,
    AppLovinSdk.SdkInitializationListener {
    override fun G() {

        (target as ActionTarget).run()
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        (target as Callback2).invoke()
    }
}
