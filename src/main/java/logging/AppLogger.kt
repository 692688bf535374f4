/*
 * Sends log calls to a list of Tree outputs, with Logcat first. Every EventBusImpl handle,
 * whatever method name it uses, ends in emit. emit asks each tree whether it takes the priority,
 * builds the message at most once and passes it on. All state sits in the companion and is shared
 * by every handle: the tag, which LogcatTree reads as it writes, and the tree list, which plant
 * extends.
 */
package logging

import android.util.Log

/**
 * Tagged logging with lazily built messages. The tag is shared: a call to tag() holds for every
 * later line, from any handle, until the next call.
 */
class AppLogger {

    /** One output for log lines. */
    abstract class Tree {
        /**
         * Returning false makes emit skip this tree; when no tree accepts, the message lambda is
         * never run.
         */
        open fun isLoggable(priority: Int): Boolean = true

        abstract fun log(priority: Int, t: Throwable?, message: String?)
    }

    /** Writes to Logcat under the current tag; a throwable's stack trace follows the message. */
    class LogcatTree : Tree() {
        override fun log(priority: Int, t: Throwable?, message: String?) {
            // With no throwable, a null message writes nothing; a throwable alone writes just its
            // stack trace.
            val text = when {
                t == null -> message ?: return
                message == null -> Log.getStackTraceString(t)
                else -> message + "\n" + Log.getStackTraceString(t)
            }
            // The tag is read at write time, so a tag set meanwhile on another thread is the one
            // written.
            Log.println(priority, currentTag, text)
        }
    }

    /**
     * A handle with many names for five priorities: every lambda form reaches emit, and every
     * single-String form only sets the tag.
     */
    open class EventBusImpl {
        fun tag(tag: String): EventBusImpl {
            currentTag = tag
            return this
        }

        fun setTag(tag: String) {
            currentTag = tag
        }

        /**
         * These log nothing: i("x") only sets the tag to "x", while i { "x" } logs "x" at info.
         */
        fun i(tag: String) = setTag(tag)
        fun info(tag: String) = setTag(tag)
        fun open(tag: String) = setTag(tag)
        fun setScreen(tag: String) = setTag(tag)

        fun isLoggable(priority: Int): Boolean = trees.any { it.isLoggable(priority) }

        /**
         * Most names log at debug; trace logs at verbose, i/info/logInfo at info, w/warn at warn
         * and e/error/logError at error.
         */
        fun log(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun d(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun debug(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun a(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun print(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun post(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun logLazy(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun logEvent(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun add(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun execute(message: () -> Any?) = emit(Log.DEBUG, null, message)
        fun trace(message: () -> Any?) = emit(Log.VERBOSE, null, message)
        fun i(message: () -> Any?) = emit(Log.INFO, null, message)
        fun info(message: () -> Any?) = emit(Log.INFO, null, message)
        fun logInfo(message: () -> Any?) = emit(Log.INFO, null, message)
        fun w(message: () -> Any?) = emit(Log.WARN, null, message)
        fun w(t: Throwable?, message: () -> Any?) = emit(Log.WARN, t, message)
        fun warn(message: () -> Any?) = emit(Log.WARN, null, message)
        fun warn(t: Throwable?, message: () -> Any?) = emit(Log.WARN, t, message)
        fun e(message: () -> Any?) = emit(Log.ERROR, null, message)
        fun e(t: Throwable?, message: () -> Any?) = emit(Log.ERROR, t, message)
        fun error(message: () -> Any?) = emit(Log.ERROR, null, message)
        fun error(t: Throwable?, message: () -> Any?) = emit(Log.ERROR, t, message)
        fun logError(message: () -> Any?) = emit(Log.ERROR, null, message)

        // Tag-first forms: the tag is set, then the line is logged.
        fun i(tag: String, message: () -> Any?) = tag(tag).i(message)
        /**
         * As with i(tag, message), the tag stays in force for later lines.
         */
        fun w(tag: String, message: () -> Any?) = tag(tag).w(message)
        fun w(tag: String, t: Throwable?, message: () -> Any?) = tag(tag).w(t, message)

        /** The message is built once, and only when some tree takes this priority. */
        private fun emit(priority: Int, t: Throwable?, message: () -> Any?) {
            // The message runs for the first accepting tree only, and every later tree gets that
            // same text.
            var text: String? = null
            for (tree in trees) {
                if (!tree.isLoggable(priority)) continue
                // A message may itself be a message supplier (the log-line classes); its text is logged.
                if (text == null) text = message().let { if (it is Function0<*>) it.invoke() else it }.toString()
                tree.log(priority, t, text)
            }
        }
    }

    /**
     * The handle that the companion's aliases return; it has no state of its own.
     */
    object AnalyticsLogger : EventBusImpl()

    companion object : EventBusImpl() {
        /**
         * Volatile makes a new tag visible to other threads, but it does not tie a tag to the line
         * that follows it.
         */
        @Volatile
        internal var currentTag: String = "AppLogger"

        /**
         * Copy-on-write, so emit can iterate while plant adds on another thread; each add copies
         * the list.
         */
        val trees: MutableList<Tree> = java.util.concurrent.CopyOnWriteArrayList(listOf(LogcatTree()))

        /** Adds an output, such as the log-collection file tree; every later line goes to it too. */
        fun plant(tree: Tree) {
            trees.add(tree)
        }
        val targets: List<Tree> get() = trees

        /**
         * Each alias and both getters return the same AnalyticsLogger object.
         */
        @JvmField val logger: AnalyticsLogger = AnalyticsLogger
        @JvmField val instance: AnalyticsLogger = AnalyticsLogger
        @JvmField val analytics: AnalyticsLogger = AnalyticsLogger
        @JvmField val analyticsLogger: AnalyticsLogger = AnalyticsLogger
        @JvmField val shared: AnalyticsLogger = AnalyticsLogger
        @JvmField val instaExtractor: AnalyticsLogger = AnalyticsLogger
        @JvmField val worker: AnalyticsLogger = AnalyticsLogger

        fun getInstance(): AnalyticsLogger = AnalyticsLogger
        fun eventBus(): AnalyticsLogger = AnalyticsLogger
    }
}
