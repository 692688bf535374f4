/*
 * Bundles three small adapters with a map helper: apply wraps a j_2 in a BrowserJsHolder, isValid
 * accepts non-negative Long values, and log forwards each HTTP log line to AnalyticsLogger under a
 * fixed tag.
 */
package androidx.media3.common.util

import logging.AnalyticsLogger
import browser.BrowserJsHolder
import com.yandex.div.internal.parser.ValueValidator
import graphics.util.FactoryProvider
import java.util.HashMap
import okhttp3.logging.HttpLoggingInterceptor

class AiServiceRequestHelper : FactoryProvider, ValueValidator<Any?>, HttpLoggingInterceptor.Logger {
    override fun apply(input: Any?): Any {
        return BrowserJsHolder(input as j_2)
    }

    override fun isValid(input: Any?): Boolean {
        // Input must be a Long: 0 passes and -1 fails.
        return input as Long >= 0L
    }

    override fun log(message: String) {
        AnalyticsLogger.tag("AIService-http-Global")
        AnalyticsLogger.log {
            message
        }
    }
    
    companion object {
        @JvmStatic
        fun putPair(firstValue: Int, map: HashMap<String?, Int>, firstKey: String?, secondValue: Int, secondKey: String?) {
            // Puts run in order, so if both keys are equal the second value wins.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }
    }
}
