/*
 * Stores analytics events as bundles on disk and hands them to an uploader. Each logEvent call
 * moves to an IO coroutine, drops names the filter rejects, turns values into strings, waits on
 * readyLatch, then wraps the event with userProperties, device info and campaignParams. The bundle
 * is appended to localStore and EventSender is signalled. The sender reads an "uploading" folder
 * under the same cache dir and prepares its files through localStore.
 */
package analytics.realtime

import android.os.Build
import android.os.Bundle
import app.config2.RefererInfoSupplier
import app.core.TaggedLogger
import app.device.DeviceInfoProvider
import com.android.now.analytics.realtimeevent.model.EventBundle
import com.android.now.analytics.realtimeevent.model.EventData
import com.android.now.analytics.realtimeevent.model.EventParam
import com.android.now.analytics.realtimeevent.model.TrafficSource
import com.android.now.analytics.realtimeevent.model.UserProperty
import com.google.gson.Gson
import config.MixedValueSupplier
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RealTimeEventEngine(
    @JvmField var userId: String,
    @JvmField val cacheDirProvider: MixedValueSupplier,
    private val appInfoProvider: DeviceInfoProvider,
    internal val configStore: RefererInfoSupplier,
    uploader: EventUploader,
    private val acceptStrategy: EventFilter,
    internal val errorHandler: TaggedLogger?,
) {
    /**
     * Maps each key to its value and the time it was set in millis; each bundle copies the whole
     * map when it is built.
     */
    @JvmField val userProperties: ConcurrentHashMap<String, Pair<String, Long>> = ConcurrentHashMap()

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The cache dir supplier is read on each use and cast to File, which throws if it returns
     * anything else.
     */
    @JvmField internal val localStore = EventLocalStore({ cacheDirProvider.invoke() as File }, Gson())
    private val queueProcessor = EventSender(
        callback = errorHandler,
        propertiesProvider = appInfoProvider,
        sessionHolder = this,
        pendingDirProvider = { File(cacheDirProvider.invoke() as File, "uploading") },
        prepareFunction = localStore::prepareUploadFiles,
        uploader = uploader
    )

    /**
     * A missing utm key becomes an empty string in TrafficSource.
     */
    @JvmField internal var campaignParams: Map<String, String> = emptyMap()

    internal val readyLatch = CountDownLatch(1)

    init {
        // user_id is put after this launch, so the start coroutine may run before that entry
        // exists.
        scope.launch(block = EngineStartCoroutine(this))
        userProperties["user_id"] = Pair(userId, System.currentTimeMillis())
    }

    fun logEvent(name: String, params: Bundle, timestamp: Long, eventAcceptStrategy: EventFilter) {
        // Null values are skipped, so {"a"=1, "b"=null} becomes mapOf("a" to 1).
        val pairs = params.keySet().mapNotNull { key ->
            params.get(key)?.let { key to it }
        }.associate { it }

        logEvent(name, pairs, timestamp, eventAcceptStrategy)
    }


    fun logEvent(
        name: String,
        params: Map<String, Any>,
        currentTime: Long,
        eventAcceptStrategy: EventFilter
    ) {
        scope.launch {
            if (!eventAcceptStrategy.accept(name)) return@launch

            // Doubles and floats go through BigDecimal to avoid exponent form: 1.0E7 becomes
            // "10000000", and 0.1f widens to "0.10000000149011612".
            val param = params.map { (k, v) ->
                val strVal = when (v) {
                    is Double -> BigDecimal.valueOf(v).toPlainString()
                    is Float -> BigDecimal.valueOf(v.toDouble()).toPlainString()
                    else -> v.toString()
                }
                EventParam(name = k, value = strVal)
            }
            // The stored time comes from the clock, not from currentTime, which is only offered to
            // signalQueue below.
            val eventData = EventData(
                name = name,
                timestampMillis = System.currentTimeMillis(),
                params = param
            )

            try {
                // If waiting throws, the error is reported and the event is still stored.
                readyLatch.await()
            } catch (e: Throwable) {
                errorHandler?.error(e, RemoteFlagTask(0))
            }

            val info = appInfoProvider.buildInfo()
            val eventBundle = EventBundle(
                userProperties = userProperties.map { (key, value) ->
                    UserProperty(key, value.first, value.second)
                },
                appId = "instagram.video.downloader.story.saver.ig",
                appVersion = "3.23.0",
                appVersionMajor = 30860,
                resettableDeviceId = info.resettableDeviceId,
                limitedAdTracking = info.limitedAdTracking,
                osVersion = info.osVersion,
                deviceModel = Build.MODEL,
                userDefaultLanguage = info.userDefaultLanguage,
                trafficSource = TrafficSource(
                    name = campaignParams["utm_campaign"].orEmpty(),
                    medium = campaignParams["utm_medium"].orEmpty(),
                    source = campaignParams["utm_source"].orEmpty()
                ),
                eventData = eventData
            )
            localStore.appendEvent(eventBundle)

            errorHandler?.log(EventLogTask(name, params, this@RealTimeEventEngine))

            queueProcessor.signalQueue.offer(currentTime)
            // Runs the sender's upload step inside this coroutine, so each stored event is
            // followed by an upload pass.
            withContext(Dispatchers.IO, UploadTaskCoroutine(queueProcessor))
        }
    }


}
