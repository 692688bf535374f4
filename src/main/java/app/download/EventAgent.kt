package app.download

import analytics.FirebaseAnalyticsHolder
import analytics.realtime.ChannelHandle
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.aigc.ConstantProvider
import app.aigc.HttpConfigSupplier
import app.aigc.LazyValueProvider
import app.aigc.MiscValueSupplier
import app.init2.AppDependencyProvider
import logging.AppLogger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/**
 * Events always go to Firebase Analytics, and to the session only when sessionLazy yields a
 * non-null value.
 */
object EventAgent {
    lateinit var provider: AppDependencyProvider
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (logger == null && ::provider.isInitialized) logger = provider
        LazyValueProvider(1).invoke() as ChannelHandle?
    }
    var sessionIdProvider: () -> Any = HttpConfigSupplier(1)

    /** The user id supplier App hands over at start (the id the events are filed under). */
    var configAction: (() -> Any?)? = null
    private val sessionId: String by lazy { MiscValueSupplier(1).invoke() as String }

    init {
        lazy(ConstantProvider(1))
    }

    /**
     * The realtime-session provider under the name the Java callers read; App sets [provider], which
     * is copied here when the session is first built.
     */
    @JvmField
    var logger: AppDependencyProvider? = null

    /** The realtime session, built on first use (null without a provider). */
    val analytics
        get() = sessionLazy

    /**
     * Maps each session user property to the millisecond time it was last set, and is empty when
     * there is no session.
     */
    fun getSessionEvents(): HashMap<String, Long> {
        val session = sessionLazy.value ?: return HashMap()
        val result = HashMap<String, Long>()
        for ((key, value) in session.userProperties) {
            result[key] = value.second
        }
        return result
    }

    /**
     * Tracks an event to Firebase Analytics and to the realtime session, if available.
     * String values in [params] longer than 99 characters are truncated to their first 99 characters.
     * A null [params] is replaced by an empty bundle; the app session id is always added.
     */
    @JvmStatic
    fun logEvent(eventName: String, params: Bundle?) {
        AppLogger.tag("EventAgent")
        AppLogger.logLazy { "logEvent: $eventName, $params" }
        // Truncation edits the caller's bundle in place; non-string values read back as null and
        // stay unchanged.
        params?.keySet()?.forEach { key ->
            runCatching {
                val value = params.getString(key)
                if (value != null && value.length > 99) {
                    params.putString(key, value.take(99))
                }
            }
        }
        val newParams = params ?: bundleOf()
        // This is added after truncation, so it is never cut, and it replaces any caller value
        // under the same key.
        newParams.putString("app_session_id", sessionId)
        FirebaseAnalyticsHolder.getAnalytics().logEvent(eventName, newParams)
        forwardToSession(newParams, eventName)
    }

    /**
     * Convenience method to track an event with a single "from" string parameter.
     * If the [from] value is longer than 99 characters, it is truncated to its first 99 characters.
     */
    @JvmStatic
    fun logEventWithFrom(name: String, from: String) {
        logEvent(name, bundleOf("from" to from))
    }

    /**
     * Converts a Bundle to a map, skipping null values.
     */
    private fun Bundle?.toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        this?.keySet()?.forEach { key ->
            val value = this[key]
            if (value != null) {
                map[key] = value
            }
        }
        return map
    }

    fun forwardToSession(params: Bundle?, eventName: String) {
        val session = sessionLazy.value ?: return
        session.logEvent(eventName, params.toMap(), 10000L, session.reportEnabled)
    }

    @JvmStatic
    fun recordError(throwable: Throwable?) {
        throwable ?: return
        // Appends the session id to the message
        val newThrowable = Throwable(message = "${throwable.message}_${sessionIdProvider()}", cause = throwable.cause)
        // The recorded stack trace is this call's; only the message and cause come from throwable,
        // e.g. "timeout" becomes "timeout_<session id>" and a null message becomes "null_<session
        // id>".
        Firebase.crashlytics.recordException(newThrowable)
        AppLogger.tag("EventAgent")
        if (AppLogger.isLoggable(Log.ERROR)) {
            var message: String? = null
            for (tree in AppLogger.trees) {
                if (message == null && tree.isLoggable(Log.ERROR)) {
                    message = "recordException"
                }
                tree.log(Log.ERROR, newThrowable, message)
            }
        }
    }

    fun setUserProperty(key: String, value: String) {
        AppLogger.tag("EventAgent")
        AppLogger.logLazy { "setUserProperty: $key=$value" }
        FirebaseAnalyticsHolder.getAnalytics().setUserProperty(key, value)
        val session = sessionLazy.value ?: return
        // This overwrites any earlier value for key and stamps it with the wall-clock time that
        // getSessionEvents returns.
        session.userProperties[key] = value to System.currentTimeMillis()
    }

    /** logEvent under the names some screens call it by. */
    fun toggle(eventName: String, params: Bundle?) = logEvent(eventName, params)

    @JvmStatic
    fun event(eventName: String, params: Bundle?) = logEvent(eventName, params)
}
