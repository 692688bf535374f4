package logging

/** The shared AppLogger calls, as a plain object. */
object AppLog : AppLogger.EventBusImpl()
