/*
 * Forwards screen and module events to EventAgent and sends user properties to the callback App
 * sets on AnalyticsBridge. The three callback getters read AnalyticsBridge on every access, so a
 * callback App sets later is seen at once. Property calls made before App sets its handler are
 * lost.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.download.EventAgent

/**
 * Event logging for screens and modules. Events go to EventAgent; the callbacks are the ones App
 * sets on AnalyticsBridge.
 */
object Analytics {
    val eventLogger: ((Context, String, Bundle) -> Unit)? get() = AnalyticsBridge.eventLogger
    /**
     * This getter and eventHandler return the same eventLogger callback from AnalyticsBridge, read
     * each time.
     */
    val eventCallback: ((Context, String, Bundle) -> Unit)? get() = AnalyticsBridge.eventLogger
    val eventHandler: ((Context, String, Bundle) -> Unit)? get() = AnalyticsBridge.eventLogger

    @JvmStatic
    fun logEvent(name: String, bundle: Bundle?) {
        EventAgent.logEvent(name, bundle)
    }

    /**
     * Hidden from Java, which sees only the Bundle overload.
     */
    @JvmSynthetic
    fun logEvent(name: String, params: Map<String, Any?>) {
        // Each map entry becomes one bundle entry; bundleOf throws IllegalArgumentException for a
        // value type a Bundle cannot hold.
        EventAgent.logEvent(name, bundleOf(*params.toList().toTypedArray()))
    }

    @JvmStatic
    fun logEventWithFrom(name: String, from: String) {
        EventAgent.logEventWithFrom(name, from)
    }

    @JvmStatic
    fun logEventWithValue(name: String, value: String) {
        // The value always goes under the key "data": ("share", "mp4") logs share with data=mp4.
        EventAgent.logEvent(name, bundleOf("data" to value))
    }

    /** Dropped until App sets AnalyticsBridge.propertyHandler. */
    @JvmStatic
    fun setProperty(context: Context, name: String, value: String) {
        AnalyticsBridge.propertyHandler?.invoke(context, name, value)
    }
}
