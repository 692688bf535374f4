/*
 * Lazy initializer whose invoke branches on kind and builds a fresh result on each call.
 */
package app.compose

import androidx.lifecycle.ViewModelStore
import app.ads.identifier.AdvertisingIdProvider
import app.device.DeviceInfoProvider

/**
 * Lazy initializers: for a [DeviceInfoProvider], the advertising id and the limit-ad-tracking flag
 * as a Pair (an empty id and false when the id can't be read); for the floating window service
 * (kind 4), its ViewModelStore.
 */
class DeviceInfoLoader private constructor(private val provider: DeviceInfoProvider?, private val kind: Int) : () -> Any {

    /**
     * The provider constructor fixes kind 0, the advertising-id branch.
     */
    constructor(provider: DeviceInfoProvider) : this(provider, 0)

    /**
     * With any kind other than 0, invoke returns a new ViewModelStore.
     */
    constructor(kind: Int) : this(null, kind)

    override fun invoke(): Any = when (kind) {
        0 -> {
            // A null result gives the pair of an empty id and false.
            val info = AdvertisingIdProvider().getAdId()
            Pair(info?.advertisingId ?: "", info?.isLimitAdTracking ?: false)
        }
        else -> ViewModelStore()
    }
}
