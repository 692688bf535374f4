/*
 * Races several parsers on one link under a single monitor, lock, which guards result, both item
 * lists and pending. runParse walks the sorted items on the caller's thread, starts each on the
 * shared pool, then waits in awaitItem. Parser threads report through a ResultHandler, which
 * records the outcome and wakes the waiter with notifyAll. Timeouts are polled rather than timed
 * for each item: every wait wakes at least once per POLL_MS and calls expire.
 */
package app.parse.pipeline

import android.os.SystemClock
import logging.AppLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs a parse chain: the items in priority order (highest first), each by the parser registered
 * under its key. An item whose parser does not answer within toNextWaitTime gets the next item
 * started beside it; each item is waited for at most its timeout (0: until it answers). The first
 * success wins and no further item starts, except those marked mustParse. runParse blocks until
 * the chain is over, then tells the callback.
 */
class ParseProcessHelper<T>(
    processList: List<ParseProcessItem>,
    private val parsers: Map<String, Parser<out T>>,
) {
    /**
     * The sort is stable, so items of equal priority keep their given order; e.g. priorities [1,
     * 3, 3] start the first 3 first.
     */
    private val processItems: List<ParseProcessItem> =
        processList.sortedByDescending { it.parseProcessConfig.priority }

    @JvmField
    val successItems = ArrayList<ParseProcessItem>()

    @JvmField
    val failItems = ArrayList<ParseProcessItem>()

    @JvmField
    @Volatile
    var result: T? = null

    /**
     * A bare Object whose monitor serves synchronized, wait and notifyAll.
     */
    private val lock = Object()

    /** Items started and not yet answered or timed out, with the elapsedRealtime deadline of each. */
    private val pending = LinkedHashMap<ParseProcessItem, Long>()

    /**
     * Blocks the calling thread until the chain ends; an item whose timeout is 0 and that never
     * answers keeps it waiting indefinitely.
     */
    fun runParse(info: ParseInfo, callback: ParseCallback<T>) {
        for (item in processItems) {
            val config = item.parseProcessConfig
            // Once a result exists, the loop breaks at the first item that is not mustParse. For
            // order [A, B(must), C, D(must)] with A succeeding, B still starts and the loop stops
            // at C, so D never starts.
            if (synchronized(lock) { result != null } && !config.mustParse) break
            val parser = parsers[config.key]
            // A missing parser, or one that declines the info, fails the item at once without
            // taking a thread.
            val canHandle = parser != null && parser.supports(info)
            AppLogger.tag(TAG)
            AppLogger.log(ProcessItemParseLog(config, canHandle))
            if (parser == null || !canHandle) {
                item.failCode = ParseProcessItem.FAIL_UNSUPPORTED
                synchronized(lock) { failItems.add(item) }
                AppLogger.log { "startParse: key: " + config.key + ", fail addItem: " + config }
                continue
            }
            start(info, item, parser)
            // Give this item its head start before the next one joins it.
            val wait = if (config.toNextWaitTime > 0) config.toNextWaitTime else config.timeout
            // With toNextWaitTime 2000 and timeout 8000, the next item starts after 2 s at most;
            // with toNextWaitTime 0 it waits the full 8 s; with both 0 it waits until the item
            // answers.
            awaitItem(item, wait)
        }
        AppLogger.tag(TAG)
        AppLogger.log { "startParse: checkListFinish start" }
        // Covers the items still running, including those left behind by their toNextWaitTime; a
        // success from any of them ends the wait early.
        awaitAll()
        val finalResult = synchronized(lock) { result }
        // A success wins even when other items failed; the lists are copied, so the callback
        // cannot change the helper's own.
        if (finalResult != null) {
            AppLogger.log { "parse checkOneSuccess start $successItems \n result: $result " }
            callback.onSuccess(finalResult, ArrayList(failItems), ArrayList(successItems))
        } else {
            AppLogger.log { "parse checkAllFail start $successItems" }
            callback.onFailure(ArrayList(failItems))
        }
    }

    private fun start(info: ParseInfo, item: ParseProcessItem, parser: Parser<out T>) {
        val config = item.parseProcessConfig
        val now = SystemClock.elapsedRealtime()
        synchronized(lock) {
            // A timeout of 0 or less never expires; e.g. timeout 5000 started at 100000 expires at
            // 105000.
            pending[item] = if (config.timeout > 0) now + config.timeout else Long.MAX_VALUE
        }
        // Called on the parser's thread. An answer counts only while the item is still pending, so
        // a second answer, or one that arrives after expiry, is ignored.
        val handler = object : ResultHandler {
            override fun onSuccess(
                data: Any,
                failProcessList: List<ParseProcessItem>,
                successProcessList: List<ParseProcessItem>,
            ) {
                AppLogger.tag(TAG)
                AppLogger.log(app.webview.ProcessSuccessLogMessage(1, config, successProcessList))
                AppLogger.log(SuccessFailListLog(config, failProcessList))
                synchronized(lock) {
                    if (pending.remove(item) == null) return
                    @Suppress("UNCHECKED_CAST")
                    if (result == null) result = data as T
                    successItems.addAll(successProcessList)
                    failItems.addAll(failProcessList)
                    // Wakes runParse out of awaitItem or awaitAll.
                    lock.notifyAll()
                }
            }

            override fun onFailure(failProcessList: List<ParseProcessItem>) {
                AppLogger.tag(TAG)
                AppLogger.log(app.webview.ProcessFailLogMessage(1, config, failProcessList))
                synchronized(lock) {
                    if (pending.remove(item) == null) return
                    // Only a negative failCode is replaced, so a code already set, such as
                    // FAIL_ERROR from the catch below, is kept.
                    if (item.failCode < 0) item.failCode = ParseProcessItem.FAIL_PARSE
                    failItems.addAll(failProcessList)
                    AppLogger.log(KeyParseFailLog(config, failItems))
                    lock.notifyAll()
                }
            }
        }
        // Each item holds its own pool thread, so items left behind by their toNextWaitTime keep
        // running alongside later ones.
        executor.execute {
            try {
                parser.parse(info, item, now, handler)
            } catch (e: Throwable) {
                item.failCode = ParseProcessItem.FAIL_ERROR
                handler.onFailure(arrayListOf(item))
            }
        }
    }

    /** Waits until the item answers, a success arrives, or waitMs passes (waitMs <= 0: no limit but the item's timeout). */
    private fun awaitItem(item: ParseProcessItem, waitMs: Long) {
        // A waitMs of 0 or less sets no limit of its own; the item's deadline still applies.
        val until = if (waitMs > 0) SystemClock.elapsedRealtime() + waitMs else Long.MAX_VALUE
        synchronized(lock) {
            // The loop also stops once any item succeeds, not only this one.
            while (pending.containsKey(item) && result == null) {
                expire()
                val now = SystemClock.elapsedRealtime()
                // Breaks if the item left pending between checks; otherwise the earlier of the two
                // deadlines bounds this wait.
                val deadline = minOf(until, pending[item] ?: break)
                if (now >= deadline) break
                // Each wait lasts at most POLL_MS, so other items' timeouts are noticed within a
                // second even without a notify.
                lock.wait(minOf(deadline - now, POLL_MS))
            }
            // A final expire fails any item whose deadline passed during the last wait before the
            // loop moves on.
            expire()
        }
    }

    /** Waits until a success arrives or every started item has answered or timed out. */
    private fun awaitAll() {
        synchronized(lock) {
            while (result == null && pending.isNotEmpty()) {
                expire()
                // expire may just have emptied pending.
                if (pending.isEmpty()) break
                val now = SystemClock.elapsedRealtime()
                // Waits until the nearest deadline, but at least 1 ms, because wait(0) would wait
                // with no limit.
                val next = pending.values.min()
                lock.wait(minOf(maxOf(next - now, 1L), POLL_MS))
            }
            expire()
        }
    }

    /** Marks the items whose timeout has passed as failed; their later answers are dropped. Holds lock. */
    private fun expire() {
        val now = SystemClock.elapsedRealtime()
        val it = pending.entries.iterator()
        while (it.hasNext()) {
            val (item, deadline) = it.next()
            // A deadline of Long.MAX_VALUE never passes, so items without a timeout are never
            // expired here.
            if (now >= deadline) {
                it.remove()
                // Overwrites any earlier failCode; this item's later answer is then dropped
                // because it is no longer pending.
                item.failCode = ParseProcessItem.FAIL_TIMEOUT
                failItems.add(item)
                AppLogger.log(app.webview.ProcessFailLogMessage(1, item.parseProcessConfig, failItems))
            }
        }
    }

    private companion object {
        const val TAG = "ParseProcessHelper"
        /**
         * The longest single wait, and so how late an expiry can be noticed.
         */
        const val POLL_MS = 1000L

        /** Parsers block on the network; each running item holds one thread. */
        val executor: ExecutorService = Executors.newCachedThreadPool()
    }
}
