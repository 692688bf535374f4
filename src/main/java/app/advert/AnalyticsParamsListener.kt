/*
 * Shapes ad analytics events before forwarding them to EventAgent. addCommonParams adds the
 * network type, first-launch flag and app version. logEvent times ad shows through the shared
 * AigcAnalytics.showTimes map, keyed by unit id. "ad_success_to_show" writes the current time into
 * that map and a later "ad_start_to_show" reads it back, so the two events must arrive in that
 * order for the timing to mean anything.
 */
package app.advert

import android.os.Bundle
import android.os.SystemClock
import ad.tracking.AdEventLogger.EventSink
import app.core.StartupStats.isFirstStartup
import app.core.StartupStats.startElapsedTime
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import app.download.EventAgent
import app.traffic.UserTraffic
import purchase.VipManager

/**
 * SDK 层的业务适配：将核心广告事件映射为项目需要的公共参数和特定参数。
 */
class AnalyticsParamsListener : EventSink {

    override fun addCommonParams(params: Bundle) {
        params.putString(
            "network_type", runCatching {
                // Keeps the part after the first underscore, so "NETWORK_WIFI" gives "WIFI"; a
                // name with no underscore is kept whole, and any exception gives "UNKNOWN".
                val name = NetworkUtils.getNetworkType().name
                name.substringAfter("_", name)
            }.getOrDefault("UNKNOWN")
        )
        params.putString("first_launch", isFirstStartup().toString())
        params.putString("app_version", AppUtils.getAppVersionName())
    }

    /**
     * Without a separate JVM name, this overload and the override below would have the same JVM
     * signature.
     */
    @JvmName("logEventWithParams") fun logEvent(event: String, params: Bundle) {
        if (event == "ad_start_to_show") {
            // 广告启动到展示的逻辑
            val placement = params.getString("unit_id").orEmpty()
            val startTimes = AigcAnalytics.showTimes.value
            // A unit seen for the first time stores the app start time, so its first show is timed
            // from app start; a missing unit_id uses the empty key.
            val startTimeMs = startTimes.getOrPut(placement) { startElapsedTime }
            // For example, a stored time of 1000 ms and a current time of 4500 ms give "3500".
            val cost = (SystemClock.elapsedRealtime() - startTimeMs).toString()
            params.putString("time", cost)

            val code = UserTraffic.source
            params.putString(
                "user_traffic_source", when {
                    // An "UNKNOWN" source is reported as "unknown" even if the delivery check
                    // would pass.
                    code == "UNKNOWN" -> "unknown"
                    UserTraffic.isDelivery() -> "delivery"
                    else -> "organic"
                }
            )
        }
        if (event == "ad_success_to_show") {
            val placement = params.getString("unit_id").orEmpty()
            // Overwrites any earlier value, so the next start for this unit is timed from its
            // latest successful show.
            AigcAnalytics.showTimes.value[placement] = SystemClock.elapsedRealtime()
        }
        when (event) {
            "ad_sdk_init", "ad_load_c", "ad_show_c", "ad_impression_c" -> {
                params.putString("is_vip", VipManager.isVip().toString())
            }
        }
        EventAgent.logEvent(event, params)
    }

    /** An event without parameters is logged with an empty bundle, so the common ones still go. */
    override fun logEvent(eventName: String, extraParams: Bundle?) = logEvent(eventName, extraParams ?: Bundle())
}
