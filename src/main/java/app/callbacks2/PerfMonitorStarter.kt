package app.callbacks2

import com.inmobi.media.pi_2
import perf.PerfMonitor
import perfreport.PerfSession

/**
 * Kind 0 forwards to pi_2.f, kind 1 yields a log message, and others build a PerfSession from the
 * current PerfMonitor config.
 */
class PerfMonitorStarter(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> pi_2.f()
        1 -> "PerfMonitor start running..."
        else -> {
            val cfg = PerfMonitor.config
            val launcher = cfg.launcher
            val body = cfg.body
            val listener = cfg.listener
            PerfSession(launcher, body, listener)
        }
    }
}
