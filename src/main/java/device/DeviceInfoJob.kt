/*
 * Builds the device info from a new ParamSupplier and the app context, then reports only its
 * limited-ad-tracking flag as a user property.
 */
package device

import app.config2.ParamSupplier
import app.device.DeviceInfoProvider
import app.download.EventAgent
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the device's advertising info once, off the main thread (the ad-id lookup blocks), and
 * sets the user property of limited ad tracking.
 */
class DeviceInfoJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception while building the info is swallowed, and the property is then left unset.
        val info = runCatching { DeviceInfoProvider(ParamSupplier(), AppContextHolder.getAppContext()).buildInfo() }.getOrNull() ?: return
        EventAgent.setUserProperty("limit_ad_tracking", info.limitedAdTracking.toString())
    }
}
