/*
 * Snapshots the watched main thread's stack on the monitor's executor and sends the formatted text
 * to the log file's writer.
 */
package app.anr

import f7.FileWriteTask

/**
 * kind 0 dumps the monitored thread's stack to the log file; no other kind is created.
 */
class StackDumpTask(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val monitor = target as AnrMonitor
                val stackArray: Array<StackTraceElement> =
                    monitor.mainThread.stackTrace
                val stringBuilder = StringBuilder()
                // The top frame's file and method form a header line. An empty stack, for example
                // after the thread has died, writes no header.
                if (stackArray.size > 0) {
                    stringBuilder.append(stackArray[0].getFileName())
                    stringBuilder.append(" ")
                    stringBuilder.append(stackArray[0].getMethodName())
                    stringBuilder.append("\n")
                }
                // Every frame, including the top one, is written indented as "line:class file
                // method". lineNumber is negative when no line is known.
                stackArray.forEach { stackTraceElement ->
                    stringBuilder.append("    ")
                    stringBuilder.append(stackTraceElement.lineNumber)
                    stringBuilder.append(":")
                    stringBuilder.append(stackTraceElement.className)
                    stringBuilder.append(" ")
                    stringBuilder.append(stackTraceElement.fileName)
                    stringBuilder.append(" ")
                    stringBuilder.append(stackTraceElement.methodName)
                    stringBuilder.append("\n")
                }
                val file = monitor.logFile
                // Dumps made before a log file exists are discarded.
                if (file != null) {
                    val text = stringBuilder.toString()
                    file.writeExecutor.execute(FileWriteTask(1, file, text))
                }
            }
            else -> {}
        }
    }
}
