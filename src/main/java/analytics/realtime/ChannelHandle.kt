package analytics.realtime

import app.config2.RefererInfoSupplier
import app.core.TaggedLogger
import app.device.DeviceInfoProvider
import config.MixedValueSupplier

/**
 * The realtime event channel the app's events go to: the [RealTimeEventEngine] as the app starts
 * it ([app.init2.AppDependencyProvider]). Events pass [reportEnabled] (the same filter as
 * [extras]) before they are stored and queued for upload.
 */
class ChannelHandle(
    userId: String,
    cacheDirProvider: MixedValueSupplier,
    deviceInfoProvider: DeviceInfoProvider,
    refererInfoSupplier: RefererInfoSupplier,
    uploader: EventUploader,
    @JvmField val reportEnabled: EventFilter,
    logger: TaggedLogger?,
) : RealTimeEventEngine(
    userId, cacheDirProvider, deviceInfoProvider, refererInfoSupplier, uploader, reportEnabled, logger,
) {
    /** The filter under the name the parse code passes it by. */
    val extras: EventFilter get() = reportEnabled
}
