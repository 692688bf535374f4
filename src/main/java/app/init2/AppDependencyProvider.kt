/*
 * Builds a ChannelHandle for realtime event upload on each call. It joins the custom user id,
 * device and referrer suppliers, an uploader backed by the OkHttp client from AppUtil, a
 * MixedValueSupplier built with 2, and the filter and logger held in RealtimeEventStore.
 */
package app.init2

import analytics.realtime.ChannelHandle
import analytics.realtime.EventUploader
import app.config2.ParamSupplier
import app.config2.RefererInfoSupplier
import app.device.DeviceInfoProvider
import app.download.AppUtil
import app.identity.getCustomUserId
import app.realtime.RealtimeEventStore
import com.android.now.appcontext.AppContextHolder
import config.MixedValueSupplier

/**
 * Each call builds fresh suppliers and an uploader; the logger, the referrer manager and the
 * filter of the remote config's realtime events are shared through RealtimeEventStore.
 */
class AppDependencyProvider : () -> ChannelHandle {
    override fun invoke(): ChannelHandle {
        // The user id is read once per call, so a later change shows up only in handles built
        // after it.
        val userId = getCustomUserId()
        val paramSupplier = ParamSupplier()
        val deviceInfoProvider = DeviceInfoProvider(
            paramSupplier, AppContextHolder.getContext()
        )
        val referrerMgr = RealtimeEventStore.installReferrerMgr
        val refererInfoProvider = RefererInfoSupplier()
        // The referrer supplier must have its source set before the handle is built; otherwise it
        // has nothing to read the install referrer from.
        refererInfoProvider.source = referrerMgr
        val taggedLogger = RealtimeEventStore.taggedLogger
        val uploader = EventUploader(taggedLogger, AppUtil.getOkHttpClient())
        val eventBuffer = RealtimeEventStore.eventFilter
        val logger = RealtimeEventStore.taggedLogger
        // The event filter goes in the buffer slot, and the tagged logger is passed both to the
        // uploader and as the last argument.
        return ChannelHandle(
            userId, MixedValueSupplier(2), deviceInfoProvider, refererInfoProvider,
            uploader, eventBuffer, logger
        )
    }
}
