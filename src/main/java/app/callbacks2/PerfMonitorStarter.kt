package app.callbacks2


/**
 * Yields the perf monitor's start log message (the other kinds R8 merged here were SDK lambdas).
 */
class PerfMonitorStarter(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        else -> "PerfMonitor start running..."
    }
}
