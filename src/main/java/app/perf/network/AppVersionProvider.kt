/*
 * Reports the app's minSdkVersion as a string through the e_2.a_2 interface, or an empty string
 * when the context has no application info. The companion adds three static helpers. One builds a
 * KProperty1 from a PropertyReference1Impl through a ReflectionFactory, and one appends a string's
 * tail to a builder. The third records a completed response on a metric builder.
 */
package app.perf.network

import android.content.Context
import com.google.firebase.perf.util.Timer
import zalvozo.c_2
import app.perf.network.i_2
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import app.version.registry.e_2

/**
 * Reports the application's minimum SDK version, or an empty string when no application info is available.
 */
class AppVersionProvider : e_2.a_2 {
    override fun a(context: Context): String {
        return context.applicationInfo?.minSdkVersion?.toString() ?: ""
    }

    companion object {
        @JvmStatic
        fun propertyReference(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            factory: ReflectionFactory
        ): KProperty1<*, *> {
            return factory.property1(PropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun appendFrom(text: String, builder: StringBuilder, startIndex: Int): String {
            // For text "abcdef" and startIndex 2, "cdef" is appended and the builder's whole
            // content is returned, not just the appended part.
            builder.append(text.substring(startIndex))
            return builder.toString()
        }

        @JvmStatic
        fun recordResponseCompleted(timer: Timer, metricBuilder: c_2, errorMetricBuilder: c_2) {
            // The timer's c() value goes to metricBuilder, while i_2.c receives the separate
            // errorMetricBuilder.
            metricBuilder.k(timer.c())
            i_2.c(errorMetricBuilder)
        }
    }
}
