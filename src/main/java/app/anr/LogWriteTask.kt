/*
 * For kind 0, takes an AnrMonitor and a string and forwards the string as a FileWriteTask of kind
 * 1 to the monitor's log-file writer. The text is dropped if no log file exists yet. Other kinds
 * do nothing.
 */
package app.anr

import f7.FileWriteTask

class LogWriteTask(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val monitor = target as AnrMonitor
                val s = payload as String
                val file = monitor.logFile
                if (file != null) {
                    file.writeExecutor.execute(FileWriteTask(1, file, s))
                }
            }
            else -> {
            }
        }
    }
}
