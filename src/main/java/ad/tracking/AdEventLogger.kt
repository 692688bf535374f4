/*
 * Turns ad lifecycle callbacks into named analytics events, each carrying a Bundle handed to an
 * optional EventSink; with a null sink nothing is logged. Most events start from
 * createEventBundle, which fills platform, type, unit and waterfall ids, optional placement and
 * source, and the sink's common parameters; putResponseInfo then adds third-party response fields
 * where present. Paid values arrive through onAdDisplayed, which logs them and also launches a
 * TotalValueTracker on TrackerHolder's shared background scope to keep a running total. Session
 * start and end are ignored.
 */
package ad.tracking

import android.os.Bundle
import app.ads.listener.AdEventListener
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import ad.core.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdEventLogger(val sink: EventSink?) : AdEventListener {

    /**
     * The destination for events. addCommonParams is called on each bundle as it is built, so keys
     * that callers put afterwards, such as time or the error fields, are added after the common
     * ones.
     */
    interface EventSink {
        fun logEvent(
            eventName: String,
            extraParams: Bundle?,
        )

        fun addCommonParams(bundle: Bundle)
    }

    override fun onSessionStart() {
    }

    /**
     * This bundle is built by hand rather than through createEventBundle, so the event carries
     * only the platform, the time as a string and the common parameters.
     */
    override fun onPlatformRequest(costTime: Long, platform: String) {
        sink?.logEvent("ad_sdk_init", Bundle().apply {
            putString("ad_platform", platform)
            putString("time", costTime.toString())
            sink?.addCommonParams(this)
        })
    }

    override fun onSessionEnd() {
    }


    override fun onAdRequest(
        platform: String,
        unitId: String,
        waterfallId: String,
        adType: AdType,
    ) {
        sink?.logEvent("ad_load_c",
            createEventBundle(platform, adType.name, unitId, waterfallId))
    }

    override fun onAdEarnedReward(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        adEarnedReward: AdEarnedReward,
    ) {
        // The waterfall id is passed empty and is still written under waterfall_id, because
        // createEventBundle skips only an empty placement or source.
        sink?.logEvent("ad_earned_reward",
            createEventBundle(platform, adType.name, adUnitId, "", placement = placement, adSource = adSource))
    }

    override fun onAdLoaded(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        adThirdInfo: AdThirdInfo?,
    ) {
        sink?.logEvent("ad_impression_c",
            createEventBundle(platform,
                adType.name,
                adUnitId,
                waterfallId,
                placement = placement,
                adSource = adSource)
                .putResponseInfo(adThirdInfo))
    }

    override fun onAdLoadFailed(
        platform: String,
        adType: AdType,
        unitId: String,
        waterfallId: String,
        costTime: Long,
        error: AdLoadFailException?,
    ) {
        // The named arguments leave placement and source at their defaults, so this event never
        // carries either key.
        sink?.logEvent("ad_load_fail_c", createEventBundle(
            platform = platform,
            adType = adType.name,
            unitId = unitId,
            waterfallId = waterfallId,
        ).apply {
            putString("time", costTime.toString())
            // A null error is read through the info extension, which yields code -1, so both error
            // keys are always present.
            val exInfo = error.info
            putString("err_code", exInfo.code.toString())
            putString("err_msg", exInfo.message)
        })
    }

    /**
     * Logs the paid value with its response info, then starts a background update of the stored
     * running total. The total update runs even when the sink is null.
     */
    private fun logAdValue(
        platform: String,
        adType: AdType,
        unitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        adValueInfo: AdValueInfo,
        adThirdInfo: AdThirdInfo?,
    ) {
        sink?.logEvent("ad_value", createEventBundle(platform,
            adType.name,
            unitId,
            waterfallId,
            placement,
            adSource).apply {
            // The value is narrowed to Float for the event, while TotalValueTracker works on the
            // unconverted value.
            putFloat("value", adValueInfo.value.toFloat())
            putString("currency", adValueInfo.currencyCode)
            putString("precisionType", adValueInfo.precisionType)
        }.putResponseInfo(adThirdInfo))
        (TrackerHolder.lazyTracker.value as CoroutineScope).launch {
            // The lazy scope is created on first use by StartupTask(0) as an IO-dispatcher
            // CoroutineScope, which is why its Any value is cast. Each paid event launches its own
            // update.
            TotalValueTracker(adValueInfo).run()
        }
    }

    override fun onAdShowFailed(
        platform: String,
        adType: AdType,
        unitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        error: AdShowFailException?,
    ) {
        sink?.logEvent("ad_impression_fail_c",
            createEventBundle(platform,
                adType.name,
                unitId,
                waterfallId,
                placement = placement,
                adSource = adSource)
                .apply {
                    val exInfo = error.info
                    putString("err_code", exInfo.code.toString())
                    putString("err_msg", exInfo.message)
                })
    }

    override fun onAdClicked(
        platform: String,
        adType: AdType,
        unitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        displayDuration: Long,
        adThirdInfo: AdThirdInfo?,
    ) {
        sink?.logEvent("ad_close_c",
            createEventBundle(platform,
                adType.name,
                unitId,
                waterfallId,
                placement = placement,
                adSource = adSource)
                .putResponseInfo(adThirdInfo)
                .apply {
                    putString("time", displayDuration.toString())
                })
    }

    /**
     * unitId and waterfallId may be null here; createEventBundle accepts nulls and puts a null
     * value under their keys.
     */
    override fun onAdDismissed(
        platform: String,
        adType: AdType,
        unitId: String?,
        waterfallId: String?,
        placement: String,
        adSource: String,
    ) {
        sink?.logEvent("ad_show_c",
            createEventBundle(platform,
                adType.name,
                unitId,
                waterfallId,
                placement = placement,
                adSource = adSource))
    }

    override fun onAdImpressed(
        platform: String,
        adType: AdType,
        unitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        adThirdInfo: AdThirdInfo?,
    ) {
        sink?.logEvent("ad_click_c",
            createEventBundle(platform,
                adType.name,
                unitId,
                waterfallId,
                placement = placement,
                adSource = adSource).putResponseInfo(adThirdInfo))
    }

    /**
     * The completion event carries the optional value fields, then the response info, then the
     * load time and the retry flag. Each is written as a string except the Float value.
     */
    override fun onAdCompleted(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        adSource: String,
        adValueInfo: AdValueInfo?,
        adThirdInfo: AdThirdInfo?,
        costTime: Long,
        isRetry: Boolean,
    ) {
        sink?.logEvent("ad_load_success_c",
            createEventBundle(platform, adType.name, adUnitId, waterfallId, adSource = adSource)
                .apply {
                    // A completion without a value leaves out value, currency and precisionType.
                    if (adValueInfo != null) {
                        putFloat("value", adValueInfo.value.toFloat())
                        putString("currency", adValueInfo.currencyCode)
                        putString("precisionType", adValueInfo.precisionType)
                    }
                }
                .putResponseInfo(adThirdInfo)
                .apply {
                    putString("time", costTime.toString())
                    putString("is_retry", isRetry.toString())
                })
    }

    /**
     * The base bundle shared by most events. Placement is kept only when non-empty, and adSource
     * only when non-null and non-empty, but unitId and waterfallId are written even when null. For
     * example, an empty placement with adSource "x" yields ad_source but no placement key.
     */
    private fun createEventBundle(
        platform: String,
        adType: String,
        unitId: String?,
        waterfallId: String?,
        placement: String = "",
        adSource: String? = null,
    ): Bundle {
        return Bundle().apply {
            putString("ad_platform", platform)
            putString("ad_type", adType)
            putString("unit_id", unitId)
            putString("waterfall_id", waterfallId)
            if (placement.isNotEmpty()) {
                putString("placement", placement)
            }
            if (adSource != null && adSource.isNotEmpty()) {
                putString("ad_source", adSource)
            }
            sink?.addCommonParams(this)
        }
    }

    companion object {
        /**
         * Returns the same bundle, unchanged when adThirdInfo is null, so the call can sit in the
         * middle of a chain between apply blocks.
         */
        private fun Bundle.putResponseInfo(adThirdInfo: AdThirdInfo?): Bundle {
            return apply {
                if (adThirdInfo != null) {
                    putString("ad_ecpm", adThirdInfo.adEcpm)
                    putString("segment_id", adThirdInfo.segmentId)
                    putString("ab_test_id", adThirdInfo.abTestId)
                    putString("country_code", adThirdInfo.countryCode)
                }
            }
        }
    }

    /** A paid event is logged with its value; one without a value has nothing to log. */
    override fun onAdDisplayed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        adValue: AdValueInfo?,
        ad: AdThirdInfo?,
    ) {
        if (adValue != null) logAdValue(platform, adType, adUnitId, waterfallId, placement, adSource, adValue, ad)
    }
}

/** The error a failed load carries; none when the exception is missing. */
private val AdLoadFailException?.info: ads.error.AdErrorInfo
    get() = this?.adError ?: ads.error.AdErrorInfo(-1, "")

/** The error a failed show carries; none when the exception is missing. */
private val AdShowFailException?.info: ads.error.AdErrorInfo
    get() = this?.adError ?: ads.error.AdErrorInfo(-1, "")
