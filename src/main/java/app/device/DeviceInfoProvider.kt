/*
 * Builds an EventProperty describing the device from the country and language tag of the first
 * configured locale, the SDK level and a lazily loaded pair. The pair is loaded on first use and
 * then reused.
 */
package app.device

import android.content.Context
import android.os.Build
import app.config2.ConfigSupplier
import analytics.event.EventProperty
import app.compose.DeviceInfoLoader

class DeviceInfoProvider(
    userId: ConfigSupplier,
    val context: Context,
) {
    /**
     * The loader's value must be a Pair of a String and a Boolean, or the casts in buildInfo
     * throw.
     */
    val resettableDeviceId = lazy(DeviceInfoLoader(this))

    fun buildInfo(): EventProperty {
        val locale = context.resources.configuration.locales[0]
        val countryCode = locale.country
        val (adid, attStatus) = resettableDeviceId.value as Pair<*, *>

        return EventProperty(
            country = countryCode,
            resettableDeviceId = adid as String,
            limitedAdTracking = attStatus as Boolean,
            osVersion = Build.VERSION.SDK_INT,
            userDefaultLanguage = locale.toLanguageTag(),
        )
    }
}
