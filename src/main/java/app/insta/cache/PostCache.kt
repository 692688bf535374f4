/*
 * Process-wide store for parsed post results keyed by string, plus a LiveData for URL events and a
 * four-thread pool. waitForInit posts a latch-counting task to the task runner and blocks the
 * calling thread until it counts down, for at most ten seconds. isValidPostUrl takes the last
 * non-empty path segment before any query. It accepts the URL only when that segment is at least
 * 38 characters long.
 */
package app.insta.cache

import androidx.lifecycle.MutableLiveData
import app.callbacks2.CmLatchCounter
import app.callbacks2.DeferredInvoker
import app.config3.TaskRunner
import com.synerix.android.ump.ins.data.InsPostData
import kotlin.jvm.internal.Ref
import logging.AppLogger
import http.ParseResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object PostCache {

    @JvmField
    val entries = ConcurrentHashMap<String, ParseResult<InsPostData>>()

    @JvmField
    val urlEvents = MutableLiveData<String>()

    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    @JvmStatic
    fun waitForInit() {
        val latch = CountDownLatch(1)
        TaskRunner.instance.runTask(CmLatchCounter(latch, 1))
        try {
            // The await result is ignored, so after ten seconds the method returns quietly whether
            // or not the task ran.
            latch.await(10L, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun isValidPostUrl(url: String): Boolean {
        // Length of the last non-empty path segment, ignoring the query
        val length = try {
            var end = url.indexOf('?')
            // Without a query the whole string is used; an empty string or one starting with '?'
            // gives length 0.
            if (end == -1) end = url.length
            if (end > 0) {
                val parts = url.substring(0, end).split("/")
                if (parts.isNotEmpty()) {
                    val lastPart = Ref.ObjectRef<String>()
                    lastPart.element = parts[parts.size - 1]
                    // A trailing slash leaves an empty last part, so the one before it is used:
                    // "a/b/" splits to ["a","b",""] and "b" is measured.
                    if (lastPart.element.isEmpty() && parts.size > 1) {
                        lastPart.element = parts[parts.size - 2]
                    }
                    AppLogger.instance.log(DeferredInvoker(lastPart, 2))
                    lastPart.element.length
                } else 0
            } else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return length >= 38
    }
}
