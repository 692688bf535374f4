package listeners

import ads.manager.Callback2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Target must be a Callback2, or the callback throws.
 */
class CallbackAdapter(val target: Any) :
    AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        (target as Callback2).invoke()
    }
}
