/*
 * Keeps a running total of ad paid values in advertDataStore and emits an event each time the
 * total crosses a threshold. run reads the stored double and adds this event's value, then either
 * reports and zeroes the total or writes the new total back. For example, a stored 0.004 plus
 * 0.003 is saved as 0.007, and a further 0.005 makes 0.012, which is logged and reset to 0.0.
 */
package ad.tracking

import ads.data.AdValueInfo
import android.os.Bundle
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import app.ads4.AdSdk
import com.android.now.appcontext.AppContextHolder
import logging.AppLogger as Logger
import datastore.getDouble

class TotalValueTracker(private val state: AdValueInfo) {
    suspend fun run() {
        val oldValue =
            AppContextHolder.appContextLateInit.advertDataStore.getDouble("key_ad_total_value")
        val newValue = oldValue + state.value
        Logger.tag(TAG)
        Logger.log {
            "total value: ${"US$"}$newValue, currency: ${state.currencyCode}"
        }
        // The accumulated value is reported once it reaches one cent, then the total starts over.
        if (newValue >= 0.01) {
            val platform = AdSdk.platform
            if (platform != null) {
                val sink = platform.eventSink.value
                if (sink != null) {
                    sink.logEvent("ad_total_value_001", Bundle().apply {
                        putDouble("value", newValue)
                        putString("currency", state.currencyCode)
                    })
                }
            }
            // The reset happens whether or not a platform and sink were available to log the
            // total.
            AppContextHolder.appContextLateInit.advertDataStore.edit {
                it[doublePreferencesKey("key_ad_total_value")] = 0.0
            }
        } else {
            AppContextHolder.appContextLateInit.advertDataStore.edit {
                it[doublePreferencesKey("key_ad_total_value")] = newValue
            }
        }
    }

    companion object {
        private const val TAG = "AdValueTracker"
    }
}
